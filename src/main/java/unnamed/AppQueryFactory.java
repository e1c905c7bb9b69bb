/*
 * Builds an AppQuery bound to the application context rather than the caller's context.
 */
package unnamed;

import android.content.Context;

/** Makes the running-app scanner. */
public final class AppQueryFactory {

    private AppQueryFactory() {
    }

    public static AppQuery create(Context context) {
        return new AppQuery(context.getApplicationContext());
    }
}
