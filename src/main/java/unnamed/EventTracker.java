package unnamed;

import android.app.Application;
import android.os.Handler;

import com.lorvaria.base.CommonApp;
import com.xiang.yun.common.statistics.cache.repository.Stat;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's analytics events: each becomes a statistics record (StatUtils); the records go, on the tracker's own
 * thread, as one upload payload to the Sensors receiver (SensorsHttpClient). Without a network they wait for the next.
 */
public final class EventTracker {
    private static volatile EventTracker instance;
    private final Application application;
    private final Handler handler = StatUtils.createHandler("EventTracker");
    private final List<Stat> pending = new ArrayList<>();

    private EventTracker(Application application) {
        this.application = application;
    }

    public static EventTracker getInstance(Application application) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(application);
                }
            }
        }
        return instance;
    }

    /** An event by name with its properties as key/value pairs (a key without a value gets ""). */
    public static void track(String eventName, String... keyValues) {
        Map<String, Object> properties = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            properties.put(keyValues[i], i + 1 < keyValues.length ? keyValues[i + 1] : "");
        }
        getInstance(CommonApp.getInstance()).track(eventName, new JSONObject(properties));
    }

    public void track(String eventName, JSONObject properties) {
        synchronized (pending) {
            pending.add(StatUtils.createStat(eventName, properties));
        }
        handler.post(this::upload);
    }

    private void upload() {
        List<Stat> batch;
        synchronized (pending) {
            if (pending.isEmpty() || !NetworkUtils2.isNetworkAvailable(application)) {
                return;
            }
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        JSONObject payload = StatUtils.buildUploadPayload(batch, ClockUtils.getServerTime());
        if (payload != null) {
            SensorsHttpClient.uploadGzipData(payload.toString());
        }
    }
}
