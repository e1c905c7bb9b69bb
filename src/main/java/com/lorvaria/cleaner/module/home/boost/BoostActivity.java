/*
 * Runs a boost through BoostManager and follows it through messages sent to a main-thread handler
 * registered as its observer. Two messages hand the app list back for stopping, and one stores the
 * stopped count and freed bytes. Another asks for system info and temperature. The last writes the
 * count, size and temperature into the single text view.
 */
package com.lorvaria.cleaner.module.home.boost;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

import unnamed.BoostManager;

/**
 * Phone boost screen: runs a boost on BoostManager and shows what came back: the apps stopped, the memory freed
 * and the temperature read after it.
 */
public class BoostActivity extends AppCompatActivity {

    private BoostManager manager;
    private TextView text;
    /**
     * Filled by 30202 and read by 30301; if 30301 comes first, the text shows zero apps and zero
     * bytes.
     */
    private int stopped;
    private long freed;

    private final Handler observer = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 30101:
                case 30102:
                    // the running apps left after the filters: stop them
                    manager.scanAndSendApps((ArrayList<BoostAppInfo>) msg.obj, true);
                    break;
                case 30202:
                    stopped = msg.arg1;
                    // Unboxed from a Long, so this message must carry a non-null Long in obj.
                    freed = (Long) msg.obj;
                    break;
                case 30201:
                    manager.updateLastScanTime();
                    manager.collectSystemInfoAsync();
                    manager.queryTemperature();
                    break;
                case 30301:
                    text.setText(getString(R.string.boost_result, stopped,
                            Formatter.formatFileSize(BoostActivity.this, freed), (Double) msg.obj));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setText(R.string.boost_running);
        setContentView(text);
        manager = BoostManager.getInstance(this);
        manager.addObserver(observer);
        manager.startClean(true);
    }

    @Override
    protected void onDestroy() {
        // Removed before the activity goes, so later messages no longer reach its views.
        manager.removeObserver(observer);
        super.onDestroy();
    }
}
