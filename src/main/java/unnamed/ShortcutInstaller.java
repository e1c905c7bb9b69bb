/*
 * Publishes two dynamic app shortcuts, each opening the main activity with its own extra value,
 * and then records that this was done. Nothing happens if the shortcuts were already created, if
 * test mode is on, or if the platform is older than API 25.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.lorvaria.cleaner.R;

import java.util.ArrayList;

public class ShortcutInstaller {
    public static void installShortcuts(Context context) {
        // This check keeps the shortcuts from being added again on every call once they are
        // recorded as created.
        if (AppUtils2.isShortcutCreated(context) || RuntimeFlags.isTestMode()) {
            return;
        }
        // N_MR1 is API 25, the first release with dynamic launcher shortcuts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            String[] shortcutExtras = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
            String[] shortcutIds = {StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            int[] shortcutIconResIds = {R.drawable.ic_shutcut_clear, R.drawable.ic_shutcut_boot};
            ArrayList<ShortcutInfoCompat> shortcutInfoList = new ArrayList<>();
            // The loop runs once per id, which is twice. Only the first two of the three extras
            // are used, paired by index with the two icons.
            for (int i = 0; i < shortcutIds.length; i++) {
                Intent shortcutIntent = new Intent(StringDecryptor.decrypt(""), null, context, ComponentRegistry.getInstance().getComponents().getMainActivity());
                shortcutIntent.putExtra(StringDecryptor.decrypt(""), shortcutExtras[i]);
                // NEW_TASK together with CLEAR_TASK makes the shortcut start the activity in a
                // fresh task, clearing any existing one.
                shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Each shortcut id doubles as its short label.
                ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(context, shortcutIds[i]).setShortLabel(shortcutIds[i]).setIcon(IconCompat.createWithResource(context, shortcutIconResIds[i])).setIntent(shortcutIntent).build();
                shortcutInfoList.add(shortcutInfo);
            }
            ShortcutManagerCompat.addDynamicShortcuts(context, shortcutInfoList);
            // The record is written only on this path, so on older platforms the early-return
            // check never sees the shortcuts as created.
            ShortcutTracker.record(context, StringDecryptor.decrypt(""));
        }
    }
}
