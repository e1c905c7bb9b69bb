/*
 * Drives each consent-dialog style through the launcher and checks how far its setup gets before
 * the colour parse throws. open sets the "privacy.style" property, taps the launcher entry and
 * idles the main looper, where the dialog is created and the exception is caught. It then walks
 * the stack trace to prove the parse was called directly by the named style's builder method.
 * Finally it returns a Stop holding the fragment, its root view and its window attributes. Each
 * test checks its styles' own values on that Stop: title, click listeners, margins, sizes and
 * gravity.
 */
package com.valvatec.toolprivacydialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalrivia.gtsaugus.LauncherEntries;
import com.dalrivia.gtsaugus.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ComponentRegistry;

/**
 * The consent dialog in its 15 styles, each opened from the launcher's entry with "privacy.style" naming it. Every
 * style builds its consent text from a hidden link colour, Color.parseColor("") throws there, and the dialog stops:
 * each test pins what the base has done by then (binding, title, controls, window) and that stop.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogStylesTest {
    /**
     * Expected title for styles that fill one before the stop; compared with tv_title and
     * tv_app_title.
     */
    private static final String LABEL = "GTS Cleaner";

    /** The dialog as the hidden colour leaves it. */
    private static final class Stop {
        /**
         * Found by open under the "privacy" tag; the view and window fields are both read from it.
         */
        DialogFragment fragment;
        View view;
        /**
         * Read while the dialog is not showing, so y, width, height and gravity hold only what the
         * style set before the throw.
         */
        WindowManager.LayoutParams window;

        /**
         * Looks ids up in the fragment's root view only, so ids outside the dialog layout give
         * null.
         */
        TextView text(int id) {
            return view.findViewById(id);
        }
    }

    @After
    public void clearSetting() {
        // Runs after every test, failed ones included, so a style set by open cannot reach the
        // next test's launch.
        System.clearProperty("privacy.style");
    }

    /**
     * Converts dp to pixels, rounding half up by adding 0.5 before truncating; at density 1.5,
     * dp(17) is 25.5 + 0.5 = 26. It must use the same density the dialog used for the comparisons
     * to hold.
     */
    private static int dp(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** Opens the style from the launcher; asserts it stops in its builder at the hidden colour, the text unset. */
    private Stop open(String style, String builder, int contentId) {
        // Set before the launch so the entry tapped next sees the chosen style.
        System.setProperty("privacy.style", style);
        MainActivity launcher = LauncherEntries.launch();
        LauncherEntries.tap(launcher, "Privacy consent");
        StringIndexOutOfBoundsException thrown = null;
        try {
            // The dialog's creation runs only when the looper idles, so the throw surfaces here
            // rather than at the tap.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (StringIndexOutOfBoundsException e) {
            thrown = e;
        }
        // A dialog that finished its setup counts as a failure here.
        assertNotNull(style + " stops at the hidden colour", thrown);
        StackTraceElement[] trace = thrown.getStackTrace();
        int at = 0;
        // Skips library and framework frames until the first com.valvatec frame; if none exists
        // the loop runs off the array, and if the very first frame matches, trace[at - 1] is out
        // of range.
        while (!trace[at].getClassName().startsWith("com.valvatec")) {
            at++;
        }
        // The frame just above must be the parse, so the style's builder called it with no app
        // code in between.
        assertEquals("android.graphics.Color", trace[at - 1].getClassName());
        assertEquals("parseColor", trace[at - 1].getMethodName());
        assertEquals("com.valvatec.toolprivacydialog.style." + style, trace[at].getClassName());
        assertEquals(builder, trace[at].getMethodName());

        Stop stop = new Stop();
        stop.fragment = (DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("privacy");
        assertEquals(style, stop.fragment.getClass().getSimpleName());
        stop.view = stop.fragment.getView();
        stop.window = stop.fragment.getDialog().getWindow().getAttributes();
        // The throw comes before the dialog is shown, so it exists but is not showing.
        assertFalse(stop.fragment.getDialog().isShowing());
        TextView content = stop.text(contentId);
        // Empty because the builder threw before any text was set, while the link movement method
        // shows the base's earlier setup ran.
        assertEquals("", content.getText().toString());
        assertTrue(content.getMovementMethod() instanceof LinkMovementMethod);
        // Nothing was clicked, so consent stays unrecorded.
        assertFalse(ComponentRegistry.getInstance().getConfig().isAgreed());
        return stop;
    }

    /**
     * Checks only that a listener is attached, not what it does; Resources.ID_NULL for cancelId
     * marks a style with no cancel control.
     */
    private static void assertWired(Stop stop, int agreeId, int cancelId) {
        assertTrue(stop.view.findViewById(agreeId).hasOnClickListeners());
        if (cancelId != Resources.ID_NULL) {
            assertTrue(stop.view.findViewById(cancelId).hasOnClickListeners());
        }
    }

    @Test
    public void titledStylesSetTitleAndTopMarginThenStopInContentText() {
        String[] styles = {"AnmingshiPrivacyDialog", "DuocaiPrivacyDialog", "GongliangPrivacyDialog"};
        // Paired by index with styles, so Duocai's window y must be dp(28).
        int[] margins = {32, 28, 17};
        for (int i = 0; i < 3; i++) {
            Stop stop = open(styles[i], "getContentText", R.id.tv_policy);
            assertEquals(LABEL, stop.text(R.id.tv_title).getText().toString());
            assertWired(stop, R.id.tv_agreement, Resources.ID_NULL);
            assertEquals(dp(margins[i]), stop.window.y);
            assertEquals(Gravity.CENTER, stop.window.gravity);
        }
    }

    @Test
    public void iconStylesSizeIconThenStopInDetailTipsBeforeTheirTitle() {
        String[] styles = {"MingluePrivacyDialog", "MoruiPrivacyDialog", "SainiePrivacyDialog"};
        int[] icons = {40, 28, 12};
        int[] gravities = {Gravity.CENTER, Gravity.CENTER, Gravity.BOTTOM};
        for (int i = 0; i < 3; i++) {
            Stop stop = open(styles[i], "getDetailTips", R.id.tv_detail);
            assertWired(stop, R.id.tv_container, Resources.ID_NULL);
            assertEquals(dp(icons[i]), stop.text(R.id.tv_icon).getLayoutParams().height);
            assertEquals(gravities[i], stop.window.gravity);
            // The title is checked only for the first two styles; for Sainie (i == 2) it is not
            // asserted.
            if (i < 2) {
                assertEquals("", stop.text(R.id.tv_title).getText().toString());
            }
        }
    }

    @Test
    public void buttonStylesSetHeightThenStopInBuildContentText() {
        String[] styles = {"ShiqiuPrivacyDialog", "SuohongPrivacyDialog", "TayuePrivacyDialog"};
        // Window heights by index; Suohong and Tayue share 28 dp.
        int[] heights = {48, 28, 28};
        for (int i = 0; i < 3; i++) {
            Stop stop = open(styles[i], "buildContentText", R.id.tv_title);
            assertWired(stop, R.id.btn_primary, R.id.btn_cancel);
            assertEquals(dp(heights[i]), stop.window.height);
            if (i == 1) {
                // Suohong's header comes after the base's setup: never reached
                assertEquals("", stop.text(R.id.tv_header).getText().toString());
            }
        }
    }

    @Test
    public void dialogStylesPadAndPlaceThenStopInBuildContent() {
        String[] styles = {"WeizhuangPrivacyDialog", "YichituoPrivacyDialog", "YinfeiPrivacyDialog"};
        int[] paddings = {32, 20, 28};
        int[] gravities = {Gravity.CENTER, Gravity.BOTTOM, Gravity.CENTER};
        for (int i = 0; i < 3; i++) {
            Stop stop = open(styles[i], "buildContent", R.id.dialog_title);
            assertWired(stop, R.id.dialog_confirm, R.id.dialog_cancel);
            assertEquals(dp(paddings[i]), stop.view.getPaddingTop());
            assertEquals(gravities[i], stop.window.gravity);
            if (i == 1) {
                assertEquals("", stop.text(R.id.dialog_header).getText().toString());
            }
        }
    }

    @Test
    public void messageStylesSetSideMarginsThenStopInBuildMessage() {
        String[] styles = {"YingmaiPrivacyDialog", "YituohangPrivacyDialog", "YouliangPrivacyDialog"};
        int[] margins = {48, 48, 30};
        // Expected width is the screen less both side margins; on a 320-pixel screen at density 1,
        // Yingmai's 48 dp margins leave 320 - 96 = 224.
        int screen = Resources.getSystem().getDisplayMetrics().widthPixels;
        for (int i = 0; i < 3; i++) {
            Stop stop = open(styles[i], "buildMessage", R.id.tv_title);
            assertWired(stop, R.id.tv_confirm, R.id.tv_cancel);
            assertEquals(screen - 2 * dp(margins[i]), stop.window.width);
            if (i == 0) {
                // Yingmai fills its app title in onCreate, before the stop
                assertEquals(LABEL, stop.text(R.id.tv_app_title).getText().toString());
            }
        }
    }
}
