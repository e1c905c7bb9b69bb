/*
 * Reaches methods of a class named by Bridge.decrypt strings through reflection, so this code has
 * no compile-time link to that class. init gets an instance from a no-argument static method and
 * passes the Application to another method; callReflective looks up a string by key and default in
 * the same way; getConfigValue is callReflective with a fixed key and a null default;
 * getLogConfigs returns a LogConfigE array from a static method. Exceptions from these reflective
 * steps are printed and swallowed, leaving init silent and the lookups returning null.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import com.xiang.yun.common.base.log.LogConfigE;

import java.lang.reflect.Method;

public class ReflectionBridge {

    static {
        // Class initialization makes one Bridge.decrypt call and discards the result.
        Bridge.decrypt("");
    }

    public static void init(Application context) {
        try {
            Class<?> targetClass = Class.forName(Bridge.decrypt(""));
            // 先通过静态方法取得实例，再将 Application 传给该实例
            Method instanceMethod = targetClass.getDeclaredMethod(Bridge.decrypt(""));
            // setAccessible lets a non-public method be called; invoke with a null receiver is how
            // a static method is called.
            instanceMethod.setAccessible(true);
            Object instance = instanceMethod.invoke(null);

            Method setupMethod = targetClass.getDeclaredMethod(Bridge.decrypt(""), Application.class);
            setupMethod.setAccessible(true);
            // The Application is passed to the instance obtained above, not to a new one.
            setupMethod.invoke(instance, context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12,10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Fetches the instance the same way init does, then invokes a two-string lookup. Any
     * exception, including a ClassCastException when the result is not a String, makes this return
     * null.
     */
    public static String callReflective(String key, String defaultValue) {
        String value;
        try {
            Class<?> targetClass = Class.forName(Bridge.decrypt(""));
            Method instanceMethod = targetClass.getDeclaredMethod(Bridge.decrypt(""));
            instanceMethod.setAccessible(true);
            Object instance = instanceMethod.invoke(null);

            Method lookupMethod = targetClass.getDeclaredMethod(Bridge.decrypt(""), String.class, String.class);
            lookupMethod.setAccessible(true);

            value = (String) lookupMethod.invoke(instance, key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            if (0x4000000 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return value;
    }

    public static String getConfigValue() {

        String key = Bridge.decrypt("");
        // With a null default, a failed lookup and a looked-up null both come back as null, so
        // callers cannot tell them apart.
        String r = callReflective(key, null);
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return r;
    }

    /**
     * Calls a static no-argument method directly, with no instance step; a result that cannot be
     * cast to LogConfigE[] is caught and yields null as well.
     */
    public static LogConfigE[] getLogConfigs() {
        LogConfigE[] configs;
        try {
            Class<?> targetClass = Class.forName(Bridge.decrypt(""));
            Method configsMethod = targetClass.getDeclaredMethod(Bridge.decrypt(""));
            configsMethod.setAccessible(true);

            configs = (LogConfigE[]) configsMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        if (0x4000000 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return configs;
    }
}
