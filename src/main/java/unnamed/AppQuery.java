package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists the running apps: the packages of the running processes and of the running tasks, each with the memory
 * (PSS) that its processes hold.
 */
public class AppQuery {

    public interface AppQueryCallback {
        void onAppsQueried(ArrayList<BoostAppInfo> apps);
    }

    private final Context context;

    public AppQuery(Context context) {
        this.context = context;
    }

    /**
     * Queries the running apps, looking at the top {@code maxTasks} running tasks besides the processes; the list
     * is returned and also handed to {@code callback}.
     */
    public ArrayList<BoostAppInfo> queryApps(int maxTasks, AppQueryCallback callback) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        LinkedHashMap<String, BoostAppInfo> apps = new LinkedHashMap<>();
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int[] pids = new int[processes.size()];
            for (int i = 0; i < pids.length; i++) {
                pids[i] = processes.get(i).pid;
            }
            Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(pids);
            for (int i = 0; i < pids.length; i++) {
                // KB of PSS; a process shared by several packages is counted for the first
                long bytes = memory == null ? 0 : memory[i].getTotalPss() * 1024L;
                String[] packages = processes.get(i).pkgList;
                for (int j = 0; packages != null && j < packages.length; j++) {
                    BoostAppInfo app = add(apps, packages[j]);
                    if (app != null && j == 0) {
                        app.setMemorySize(app.getMemorySize() + bytes);
                    }
                }
            }
        }
        for (ActivityManager.RunningTaskInfo task : am.getRunningTasks(maxTasks)) {
            if (task.baseActivity != null) {
                add(apps, task.baseActivity.getPackageName());
            }
        }
        ArrayList<BoostAppInfo> result = new ArrayList<>(apps.values());
        if (callback != null) {
            callback.onAppsQueried(result);
        }
        return result;
    }

    /** The entry of an installed package, made on first sight; null for a process that is no installed app. */
    private BoostAppInfo add(LinkedHashMap<String, BoostAppInfo> apps, String packageName) {
        BoostAppInfo app = apps.get(packageName);
        if (app == null) {
            PackageManager pm = context.getPackageManager();
            try {
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                app = new BoostAppInfo(packageName, pm.getApplicationLabel(info).toString());
                apps.put(packageName, app);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return app;
    }
}
