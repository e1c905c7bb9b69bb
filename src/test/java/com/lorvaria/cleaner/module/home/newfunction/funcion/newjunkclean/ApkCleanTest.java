/*
 * Robolectric tests of the APK clean screen reached through its launcher entry. Tests create sized
 * files under external storage with apk, open the screen, then drive the scan through the finish
 * view. They wait with waitFor, which advances the main looper while background threads work. Rows
 * are read from the adapter's data, and row views are matched by each item's catalog path.
 * ApkCleanVipTest reuses openFromLauncher, scan, apk, waitFor and the size constants, so changing
 * these affects both classes.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.dalrivia.gtsaugus.LauncherEntries;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model.NewJunkCleanViewModel;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView2;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import unnamed.ApkFileItem;
import unnamed.CleanFinishDialog;

/** The APK clean screen from the launcher's entry: scan, list, ticks, clean and result. */
@RunWith(RobolectricTestRunner.class)
public class ApkCleanTest {
    /**
     * 3 × 1024 = 3,072 bytes, shown as 3.0 KB on the screen and 3.00KB on the result page.
     */
    static final long SMALL = 3 * 1024;
    /**
     * 2 × 1024 × 1024 = 2,097,152 bytes, shown as 2.0 MB; together with SMALL it makes 2,100,224
     * bytes, still 2.0 MB at one decimal.
     */
    static final long LARGE = 2 * 1024 * 1024;

    /**
     * Set only by makeApks; tests that skip it leave these null.
     */
    File small;
    File large;

    /**
     * Runs before each test, and ApkCleanVipTest also calls it on a fresh instance, so it must not
     * rely on instance fields.
     */
    @Before
    public void grantStoragePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    void makeApks() throws IOException {
        small = apk("Download/small.apk", SMALL);
        // This file sits in a different folder from small.apk, and the test expects both to be
        // listed, so the scan must reach both folders.
        large = apk("Android/obb/large.apk", LARGE);
        // A 500-byte non-APK file next to small.apk, so the listing can be checked to leave it
        // out.
        apk("Download/notes.txt", 500);
    }

    static File apk(String path, long size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs makes any missing folders; its result is ignored because an existing folder also
        // gives false.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing any data.
            out.setLength(size);
        }
        return file;
    }

    /** Opens the screen from the launcher's entry. */
    static InstallationPackageCleanActivity openFromLauncher() {
        // open taps the label on a fresh launcher and returns the intent it started; building the
        // activity from that intent keeps any extras the launcher set.
        Intent intent = LauncherEntries.open("APK clean");
        return Robolectric.buildActivity(InstallationPackageCleanActivity.class, intent).setup().get();
    }

    /** Runs the scan the storage permission gate leads to (showScanFinishView) and waits for its end. */
    static void scan(InstallationPackageCleanActivity activity) {
        NewJunkScanFinishView2 view = activity.findViewById(R.id.junk_clean_scan_finish_view);
        view.showResult(activity, false);
        // the scan ends on a pool thread, but the list is refilled on the main thread alone: until the looper runs,
        // the adapter keeps its six first groups
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            // The row count is checked every 10 ms for one real second without running the looper;
            // any count other than 6 means the list changed off the main thread.
            assertEquals(6, rows(activity).size());
            LockSupport.parkNanos(10_000_000);
        }
        // tv_desc_right turning GONE is taken as the sign that the scan's result reached the
        // screen.
        waitFor(() -> activity.findViewById(R.id.tv_desc_right).getVisibility() == View.GONE);
    }

    static void waitFor(BooleanSupplier done) {
        // At most 500 rounds. Each round moves the looper clock 20 ms to run posted work and
        // sleeps 10 ms of real time so pool threads can progress. A miss therefore fails after
        // about 5 s real and 10 s of looper time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // waitFor declares no checked exceptions, so an interrupt becomes a test failure.
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so a condition met on the last round still passes and
        // a miss fails with a message.
        assertTrue("timed out", done.getAsBoolean());
        // A further 100 ms lets work posted right after the condition turned true run before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(InstallationPackageCleanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<?> rows(InstallationPackageCleanActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.rv_clean_content_finished);
        // getData is the adapter's backing list, so callers see every item, not only the views
        // laid out.
        return ((BaseMultiItemQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static View row(InstallationPackageCleanActivity activity, File file) {
        RecyclerView rv = activity.findViewById(R.id.rv_clean_content_finished);
        List<?> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            // Only OneLevelGarbageInfo rows are compared by catalog path; rows of other types are
            // skipped.
            if (rows.get(i) instanceof OneLevelGarbageInfo
                    && file.getAbsolutePath().equals(((OneLevelGarbageInfo) rows.get(i)).getGarbageCatalog())) {
                // findViewHolderForAdapterPosition gives null for a row not laid out, so the row
                // must be on screen here.
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + file);
    }

    @Test
    public void launcherEntryStopsAtTheHiddenStoragePermissionNames() {
        InstallationPackageCleanActivity activity = openFromLauncher();
        shadowOf(Looper.getMainLooper()).idle();

        // RequestPermissionUtil ran its callback, which checks the screen's own (hidden, empty) permission names:
        // they are not granted, so the scan is never started.
        RecyclerView rv = activity.findViewById(R.id.rv_clean_content_finished);
        // A null adapter shows the list was never set up, so no scan result reached it.
        assertNull(rv.getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_clean).getVisibility());
    }

    @Test
    public void listsTicksCleansAndShowsTheResult() throws IOException {
        makeApks();
        InstallationPackageCleanActivity activity = openFromLauncher();
        scan(activity);

        // one expanded group with both APK files (not the text file), both ticked, with their sizes
        assertEquals(3, rows(activity).size());
        // row matches by absolute path, so the two files are told apart within their single group.
        View smallRow = row(activity, small);
        View largeRow = row(activity, large);
        assertEquals("small.apk", ((TextView) smallRow.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals(ConvertUtils.byte2FitMemorySize(SMALL, 2),
                ((TextView) smallRow.findViewById(R.id.tv_junk_size)).getText().toString());
        assertEquals(ConvertUtils.byte2FitMemorySize(LARGE, 2),
                ((TextView) largeRow.findViewById(R.id.tv_junk_size)).getText().toString());
        // Index 0 is the group row; indices 1 and 2 are the two files, and both must start ticked.
        for (Object item : rows(activity).subList(1, 3)) {
            assertTrue(((OneLevelGarbageInfo) item).isChecked());
        }
        // 2,100,224 bytes is about 2.003 MB, shown as 2.0 with unit MB; the clean button repeats
        // it followed by a closing parenthesis.
        assertEquals("2.0", text(activity, R.id.junk_clean_cache_count_finished));
        assertEquals("MB", text(activity, R.id.tv_unit));
        assertEquals("2.0MB)", text(activity, R.id.btn_clean));

        // unticking the large one leaves the small one's size
        largeRow.findViewById(R.id.iv_check).performClick();
        // The tick change posts its update, so the looper must run before the totals are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the 3,072-byte file stays ticked, giving 3.0 KB.
        assertEquals("3.0", text(activity, R.id.junk_clean_cache_count_finished));
        assertEquals("KB", text(activity, R.id.tv_unit));
        assertEquals("3.0KB)", text(activity, R.id.btn_clean));

        // clean: the animation plays, then the result page shows the cleaned size
        activity.findViewById(R.id.btn_clean).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clean_animation).getVisibility());
        // Four seconds of looper time is expected to cover the clean animation, after which the
        // screen finishes and starts the result page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class, result).setup().get();
        // The result page formats the same 3,072 bytes with two decimals.
        assertEquals("3.00KB", ((TextView) page.findViewById(R.id.tv_result_size)).getText().toString());
        assertTrue(NewResultPageActivity.isResultShowing());

        // the deletion is gated by a hidden (empty) permission name, never granted: both files stay
        assertTrue(small.exists());
        assertTrue(large.exists());
    }

    @Test
    public void viewModelDeletesTheCheckedFilesOnly() throws IOException {
        makeApks();
        InstallationPackageCleanActivity activity = openFromLauncher();
        OneLevelGarbageInfo item = new OneLevelGarbageInfo();
        item.setGarbageCatalog(small.getAbsolutePath());
        List<OneLevelGarbageInfo> checked = new ArrayList<>();
        checked.add(item);

        // bindItems gets one checked item for small.apk and an empty second list; large.apk is in
        // neither list.
        new androidx.lifecycle.ViewModelProvider(activity).get(NewJunkCleanViewModel.class)
                .bindItems(checked, new ArrayList<>());

        // waitFor keeps both the looper and real time moving until the file is gone.
        waitFor(() -> !small.exists());
        // large.apk was never passed in, so it must survive.
        assertTrue(large.exists());
    }

    @Test
    public void emptyStorageListsNothingAndLeavesCleanOff() {
        InstallationPackageCleanActivity activity = openFromLauncher();
        // This test makes no files before scanning.
        scan(activity);

        assertTrue(rows(activity).isEmpty());
        assertFalse(activity.findViewById(R.id.btn_clean).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_unit).getVisibility());
    }

    @Test
    public void titleTapClosesTheScreen() {
        InstallationPackageCleanActivity activity = openFromLauncher();
        // Tapping the title alone, with no back press, must finish the screen.
        activity.findViewById(R.id.tv_title).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishDialogStopsAtItsHiddenNumberColour() {
        // the size text is built, then its number's colour (hidden, empty) cannot be parsed: the dialog never shows
        CleanFinishDialog dialog = new CleanFinishDialog(openFromLauncher());
        // Two items of 3 KB and 2 MB give the dialog a size text to build before show throws.
        ArrayList<ApkFileItem> items = new ArrayList<>();
        items.add(new ApkFileItem("a.apk", SMALL));
        items.add(new ApkFileItem("b.apk", LARGE));
        dialog.setApkFileItems(items);
        assertThrows(StringIndexOutOfBoundsException.class, dialog::show);
    }
}
