package unnamed;

import android.content.Context;

/** A string resource found by its name; empty when the app has no string of that name. */
public final class ContextStringHelper {
    private ContextStringHelper() {
    }

    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}
