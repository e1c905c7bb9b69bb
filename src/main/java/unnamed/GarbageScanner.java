/*
 * Scans external storage depth-first for files ending in ".apk" in any case. Each one becomes a
 * OneLevelGarbageInfo with its size and whether its package is installed. startScan clears the
 * results and the running total, then reports in this order: scanStart; scanFile for each file;
 * increaseTotalSize and scanGarbageSize for each APK; scanProgress after each top-level entry; and
 * scanOver last. Only TYPE_APK walks anything; any other type reports start and over with nothing
 * found.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.android_x.base_clean.newclean.bean.GarbageType;
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Walks the device's external storage for garbage; startScan runs on the caller's thread. */
public class GarbageScanner {
    public static final int TYPE_APK = 0;

    /** What the last scan found: one item per APK file. */
    public final List<OneLevelGarbageInfo> mCacheGarbageInfos = new ArrayList<>();

    private final Activity activity;
    private final GarbageScan.Listener listener;
    private long foundSize;

    public GarbageScanner(Activity activity, GarbageScan.Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void startScan(int type) {
        mCacheGarbageInfos.clear();
        foundSize = 0;
        listener.scanStart();
        if (type == TYPE_APK) {
            // Progress counts top-level entries, not files: with 4 entries it reports 25, 50, 75
            // and 100, whatever their sizes. When listFiles gives null, no progress is reported at
            // all.
            File[] tops = Environment.getExternalStorageDirectory().listFiles();
            if (tops != null) {
                for (int i = 0; i < tops.length; i++) {
                    walk(tops[i]);
                    listener.scanProgress((i + 1) * 100 / tops.length);
                }
            }
        }
        listener.scanOver();
    }

    private void walk(File file) {
        // Directories are only descended into, so scanFile hears only of non-directories.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    walk(child);
                }
            }
            return;
        }
        listener.scanFile(file.getAbsolutePath());
        // Lowercased with Locale.ROOT, so "Game.APK" also counts, whatever the device language.
        if (!file.getName().toLowerCase(Locale.ROOT).endsWith(".apk")) {
            return;
        }
        OneLevelGarbageInfo info = apkInfo(file);
        mCacheGarbageInfos.add(info);
        foundSize += info.getTotalSize();
        listener.increaseTotalSize(info.getTotalSize());
        listener.scanGarbageSize(foundSize);
    }

    /** Name (the app's label when the APK can be read, else the file name), path, size, installed or not. */
    private OneLevelGarbageInfo apkInfo(File file) {
        String path = file.getAbsolutePath();
        OneLevelGarbageInfo info = new OneLevelGarbageInfo();
        info.setAppGarbageName(file.getName());
        info.setGarbageCatalog(path);
        info.setTotalSize(file.length());
        info.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, 0);
        if (archive == null) {
            return info;
        }
        info.setAppPackageName(archive.packageName);
        ApplicationInfo app = archive.applicationInfo;
        if (app != null) {
            // Pointing the source paths at the archive lets loadLabel read the label from an APK
            // that is not installed.
            app.sourceDir = path;
            app.publicSourceDir = path;
            info.setAppGarbageName(app.loadLabel(pm).toString());
        }
        try {
            // Throws when no installed package has this name, which leaves the type as
            // uninstalled.
            pm.getPackageInfo(archive.packageName, 0);
            info.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return info;
    }
}
