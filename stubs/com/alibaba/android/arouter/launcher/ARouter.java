// Stand-in for ARouter (its runtime reads dex files and needs an annotation processor): a small router that finds
// the @Route paths on the manifest's activities and fills @Autowired fields from an activity's extras.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {
    private static final String TAG = "ARouter";
    private static ARouter instance;
    private final Map<String, Class<?>> routes = new HashMap<>();
    private Application application;

    private ARouter() {
    }

    public static synchronized void init(Application application) {
        ARouter router = new ARouter();
        try {
            ActivityInfo[] activities = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            // This stub routes only the manifest's activities that carry @Route, unlike ARouter,
            // whose generated route tables also cover fragments and providers.
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                Class<?> cls = Class.forName(info.name);
                Route route = cls.getAnnotation(Route.class);
                if (route != null) {
                    router.routes.put(route.path(), cls);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException("ARouter::Init failed", e);
        }
        router.application = application;
        instance = router;
    }

    public static synchronized ARouter getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        }
        return instance;
    }

    public Postcard build(String path) {
        return new Postcard(path, routes.get(path));
    }

    /** Fills the target's @Autowired fields from its activity's extras; a missing extra keeps the field's value. */
    public void inject(Object target) {
        // This stub fills only activity targets, while ARouter's generated injectors also fill
        // fragments from their arguments.
        if (!(target instanceof Activity)) {
            return;
        }
        Bundle extras = ((Activity) target).getIntent().getExtras();
        if (extras == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Autowired autowired = field.getAnnotation(Autowired.class);
                String key = autowired == null ? null : autowired.name().isEmpty() ? field.getName() : autowired.name();
                if (key == null || !extras.containsKey(key)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(target, extras.get(key));
                } catch (IllegalAccessException | IllegalArgumentException e) {
                    Log.w(TAG, "Autowired " + key + " not set: " + e);
                }
            }
        }
    }

    public static final class Postcard {
        private final String path;
        private final Class<?> destination;
        private final Bundle extras = new Bundle();
        private int enterAnim = -1;
        private int exitAnim = -1;

        Postcard(String path, Class<?> destination) {
            this.path = path;
            this.destination = destination;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Postcard withTransition(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            return this;
        }

        /** Starts the route's activity from the application in a new task; null when no route matches. */
        public Object navigation() {
            if (destination == null) {
                Log.w(TAG, "There is no route match the path [" + path + "]");
                return null;
            }
            Application app = getInstance().application;
            app.startActivity(new Intent(app, destination).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return null;
        }

        /** Starts the route's activity for a result when requestCode >= 0; null when no route matches. */
        public Object navigation(Activity activity, int requestCode) {
            if (destination == null) {
                Log.w(TAG, "There is no route match the path [" + path + "]");
                return null;
            }
            Intent intent = new Intent(activity, destination).putExtras(extras);
            if (requestCode >= 0) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivity(intent);
            }
            if (enterAnim != -1 && exitAnim != -1) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
            return null;
        }
    }
}
