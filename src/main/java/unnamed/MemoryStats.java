/*
 * Reads RAM figures from the ActivityManager and from /proc/meminfo, and the free storage of the
 * data partition through StatFs. Total and available RAM share one helper that fetches a fresh
 * MemoryInfo on each call.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** RAM and storage figures, in bytes. */
public final class MemoryStats {

    private MemoryStats() {
    }

    public static long getTotalRam(Context context) {
        return memoryInfo(context).totalMem;
    }

    public static long getAvailableRam(Context context) {
        return memoryInfo(context).availMem;
    }

    /** RAM that nothing uses: MemFree of /proc/meminfo; 0 when it cannot be read. */
    public static long getFreeRam() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.startsWith("MemFree:")) {
                    // Strips every non-digit and scales kB to bytes: "MemFree:  2048 kB" gives
                    // 2048 * 1024 = 2097152.
                    return Long.parseLong(line.replaceAll("\\D", "")) * 1024L;
                }
            }
        } catch (IOException e) {
            return 0;
        }
        // Reached when no MemFree line exists; a read error also gives 0, so 0 cannot tell a
        // failure from an empty result.
        return 0;
    }

    /** Free space of the data partition. */
    public static long getFreeRom() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }
}
