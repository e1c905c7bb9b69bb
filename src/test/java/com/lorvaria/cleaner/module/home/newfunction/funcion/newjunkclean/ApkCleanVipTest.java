/*
 * Runs the APK clean screen with privacy consent on, so pressing clean first asks the local
 * server's VIP endpoints whether the user is a member. Setup starts the server and scans two APK
 * files in Download. Each test sets AppConstants.isMember to true beforehand, so waitFor can see
 * the server's answer set it back to false. The paid flag on VipEndpoints is set by reflection and
 * cleared after every test.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.lorvaria.base.dialog.PaySuccessDialog;
import com.lorvaria.cleaner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import standin.LocalServer;
import standin.VipEndpoints;
import unnamed.AppConstants;
import unnamed.ComponentRegistry;

/** With privacy consent given, cleaning goes through the VIP check against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApkCleanVipTest {
    InstallationPackageCleanActivity activity;
    File small;
    File large;

    @Before
    public void scannedWithConsent() throws IOException {
        // The server must be up before the screen opens, since the VIP check calls it.
        LocalServer.start();
        ComponentRegistry.getInstance().getConfig().setAgreed(true);
        // Borrows ApkCleanTest's setup, which only touches the shared application, so a throwaway
        // instance works.
        new ApkCleanTest().grantStoragePermissions();
        // Both files go in Download here, unlike ApkCleanTest, where large.apk is elsewhere.
        small = ApkCleanTest.apk("Download/small.apk", ApkCleanTest.SMALL);
        large = ApkCleanTest.apk("Download/large.apk", ApkCleanTest.LARGE);
        activity = ApkCleanTest.openFromLauncher();
        ApkCleanTest.scan(activity);
    }

    @After
    public void unpaid() throws ReflectiveOperationException {
        // paid is a static field, so it is reset after every test whatever the outcome.
        setPaid(false);
    }

    /** The stand-in's purchase state, which only the tests set. */
    static void setPaid(boolean paid) throws ReflectiveOperationException {
        // getDeclaredField finds the field even when it is not public; null works as the target
        // because the field is static.
        Field field = VipEndpoints.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }

    @Test
    public void nonMemberIsSentToTheVipPageWhoseRouteIsHidden() {
        // Set true first, so the wait below can only end once the check's answer turns it false.
        AppConstants.isMember = true;
        activity.findViewById(R.id.btn_clean).performClick();

        // both VIP answers arrive; the second says "not a member", and the VIP page's route (hidden, empty) has no
        // activity: nothing opens and nothing is cleaned
        ApkCleanTest.waitFor(() -> !AppConstants.isMember);
        // No activity was started, so no VIP page opened.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.clean_animation).getVisibility());
        assertTrue(small.exists() && large.exists());
    }

    @Test
    public void paidPurchaseShowsPaySuccessThenCleans() throws ReflectiveOperationException {
        AppConstants.isMember = true;
        activity.findViewById(R.id.btn_clean).performClick();
        ApkCleanTest.waitFor(() -> !AppConstants.isMember);
        // paid is set only after the not-a-member answer, so the check that follows the activity
        // result sees a purchase.
        setPaid(true);

        // Delivers an activity result by hand; the result code is cancelled, so the test relies on
        // the server's paid state, not the code, to restore membership.
        shadowOf(activity).callOnActivityResult(898, Activity.RESULT_CANCELED, null);
        ApkCleanTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog);
        Dialog paid = ShadowDialog.getLatestDialog();
        // Membership is back on before the dialog is dismissed.
        assertTrue(AppConstants.isMember);
        ((AlertDialog) paid).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, which must start the clean animation.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_animation).getVisibility());
    }

}
