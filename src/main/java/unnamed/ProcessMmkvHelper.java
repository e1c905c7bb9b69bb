/*
 * Opens MMKV stores whose IDs are prefixed with a suffix derived once from the current process
 * name, so a given ID maps to a different store depending on that suffix. initProcessSuffix caches
 * the suffix in a static field: a process name not containing a certain Bridge.decrypt string gets
 * an empty suffix, and any other gets a rewritten name plus a further such string. openMmkv
 * computes the suffix before building the ID.
 */
package unnamed;

import android.os.Build;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class ProcessMmkvHelper {
    /**
     * Null until first computed. It is not synchronized, so two threads may both compute it, and
     * with the same process name they write the same value.
     */
    public static String processSuffix;

    public static void initProcessSuffix() {
        if (processSuffix != null) {
            if (Math.floorDiv(12,10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String processName = ProcessUtils.getCurrentProcessName();
        if (!processName.contains(Bridge.decrypt(""))) {
            // An empty suffix makes openMmkv use the caller's ID unchanged.
            processSuffix = "";
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        // replaceAll reads its first argument as a regular expression and its second as a
        // replacement in which $ and backslash are special.
        processSuffix = (processName.replaceAll(Bridge.decrypt(""), Bridge.decrypt("")) +
                Bridge.decrypt(""));
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static MMKV openMmkv(String id) {
        initProcessSuffix();
        // The store ID is the suffix followed directly by id, with no separator added.
        MMKV mmkv = MMKV.mmkvWithID(processSuffix + id);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return mmkv;
    }
}
