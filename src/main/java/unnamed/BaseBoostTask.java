package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the phone boost engine: declares its steps and hands every step's message to the observers (UI Handlers).
 */
public abstract class BaseBoostTask {

    private final CopyOnWriteArrayList<Handler> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Handler observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(Handler observer) {
        observers.remove(observer);
    }

    public abstract double getCurrentTemperature();

    public abstract void queryTemperature();

    public abstract void scanAndSendApps(ArrayList<BoostAppInfo> apps, boolean isQuick);

    public abstract void startClean(boolean isForce);

    public abstract void notifyCleanStart();

    public abstract void notifyPreparing();

    public abstract void notifyCleanFinish();

    public abstract void notifyScanDone();

    public abstract void cancel();

    public abstract void collectSystemInfoAsync();

    /** Sends a message that carries only its type. */
    public void sendEvent(int what) {
        Message msg = new Message();
        msg.what = what;
        sendMessage(msg);
    }

    /** Hands a copy of the message (what, arg1, arg2, obj) to each observer; callable from any thread. */
    public void sendMessage(Message msg) {
        for (Handler observer : observers) {
            observer.sendMessage(Message.obtain(observer, msg.what, msg.arg1, msg.arg2, msg.obj));
        }
    }
}
