package unnamed;

import android.content.Context;

/** Reads the install channel (the store app that installed this one) off the main thread and hands it over on it. */
public final class ChannelReader {
    private static final ChannelReader INSTANCE = new ChannelReader();

    public interface Callback {
        void onChannel(String channel);
    }

    public static ChannelReader getInstance() {
        return INSTANCE;
    }

    public void readChannel(Context context, Callback callback) {
        ThreadRunner.runAsync(() -> {
            String channel = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            ThreadRunner.runOnMain(() -> callback.onChannel(channel));
        });
    }
}
