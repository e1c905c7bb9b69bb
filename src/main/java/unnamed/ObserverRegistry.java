package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registry of the boost's handlers. It keeps the user's white list and delivers to every handler:
 * 20101 the white list loaded (obj: ArrayList of AppInfoBean), 20201 a fresh boost asked for,
 * 20303 the white list changed (obj: the new list).
 */
public class ObserverRegistry {

    private static final int MSG_WHITE_LIST_LOADED = 20101;
    private static final int MSG_BOOST_REQUESTED = 20201;
    private static final int MSG_WHITE_LIST_CHANGED = 20303;

    static final String PREFS = "boost_white_list";
    static final String KEY_PACKAGES = "packages";

    static ObserverRegistry instance;

    private final Context context;
    private final CopyOnWriteArrayList<Handler> handlers = new CopyOnWriteArrayList<>();

    private ObserverRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ObserverRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new ObserverRegistry(context);
        }
        return instance;
    }

    public void addHandler(Handler handler) {
        handlers.addIfAbsent(handler);
    }

    /** Loads the stored white list in the background and delivers it as 20101. */
    public void requestWhiteList() {
        ThreadPool.execute(() -> {
            ArrayList<AppInfoBean> list = new ArrayList<>();
            for (String packageName : prefs().getStringSet(KEY_PACKAGES, new HashSet<>())) {
                AppInfoBean bean = new AppInfoBean(packageName, packageName);
                bean.setInWhiteList(true);
                list.add(bean);
            }
            deliver(MSG_WHITE_LIST_LOADED, list);
        });
    }

    /** Stores the apps of {@code list} that are on the white list and delivers the list as 20303. */
    public void updateWhiteList(ArrayList<AppInfoBean> list) {
        Set<String> packages = new HashSet<>();
        for (AppInfoBean bean : list) {
            if (bean.isInWhiteList()) {
                packages.add(bean.getPackageName());
            }
        }
        prefs().edit().putStringSet(KEY_PACKAGES, packages).apply();
        deliver(MSG_WHITE_LIST_CHANGED, list);
    }

    /** Asks the handlers for a fresh boost (20201). */
    public void requestBoost() {
        deliver(MSG_BOOST_REQUESTED, null);
    }

    private void deliver(int what, Object obj) {
        for (Handler handler : handlers) {
            handler.sendMessage(Message.obtain(handler, what, obj));
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
