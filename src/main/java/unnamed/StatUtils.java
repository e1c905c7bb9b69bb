/*
 * Builds local event records and turns them into an upload payload, and also starts background
 * handler threads. createStat stamps each record with the current session id and server time and
 * marks it as not yet uploaded. buildUploadPayload later wraps each record with session and timing
 * fields. parseEventNames reads a list of names from a config object.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatUtils {
    @NonNull
    public static Stat createStat(String eventName, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = SessionManager.getSessionId();
        stat.eventName = eventName;
        // A null content becomes the empty string, which buildUploadPayload later turns into an
        // empty JSON object.
        stat.content = content == null ? "" : content.toString();
        // The cache time is taken from server time, so the age computed at upload uses the same
        // clock.
        stat.statCacheTime = ClockUtils.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    @Nullable
    public static List<String> parseEventNames(JSONObject config) {
        if (config == null) {
            return null;
        }
        JSONArray array = config.optJSONArray(StringDecryptor.decrypt(""));
        // Returns null both for a missing array and for an empty one, so callers cannot tell those
        // cases apart.
        if (array == null || array.length() == 0) {
            return null;
        }
        List<String> result = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            result.add(array.optJSONObject(i).optString(StringDecryptor.decrypt("")));
        }
        return result;
    }

    @Nullable
    public static JSONObject buildUploadPayload(List<Stat> stats, long uploadTime) {
        JSONObject payload = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            // Server time and session id are read once and shared by every event in this batch.
            long now = ClockUtils.getServerTime();
            String sessionId = SessionManager.getSessionId();
            for (Stat stat : stats) {
                JSONObject eventJsonObject = new JSONObject();
                eventJsonObject.put(StringDecryptor.decrypt(""), stat.eventName);
                eventJsonObject.put(StringDecryptor.decrypt(""), stat.sessionId);
                // Stored content is parsed back into JSON; an invalid string throws JSONException
                // and stops the whole batch.
                JSONObject contentJsonObject = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                contentJsonObject.put(StringDecryptor.decrypt(""), sessionId);
                contentJsonObject.put(StringDecryptor.decrypt(""), uploadTime);
                contentJsonObject.put(StringDecryptor.decrypt(""), stat.sessionId);
                eventJsonObject.put(StringDecryptor.decrypt(""), contentJsonObject);
                // This field is the record's age in milliseconds of server time: for example,
                // cached at 1000 and uploaded at 4500 gives 3500.
                eventJsonObject.put(StringDecryptor.decrypt(""), now - stat.statCacheTime);
                jsonArray.put(eventJsonObject);
            }
            payload.put(StringDecryptor.decrypt(""), jsonArray);
        } catch (JSONException e) {
            log(StringDecryptor.decrypt("") + e);
        }
        // If an exception occurs before the array is attached, the key is absent and null is
        // returned instead of a partial payload.
        if (payload.has(StringDecryptor.decrypt(""))) {
            return payload;
        }
        return null;
    }

    @NonNull
    public static Handler createHandler(@NonNull String threadName) {
        return createHandlerThread(threadName, null);
    }

    /**
     * Starts a new thread and binds a Handler to its looper; start must come first, because the
     * looper exists only once the thread runs.
     */
    @NonNull
    public static Handler createHandlerThread(@NonNull String threadName, @Nullable Handler.Callback callback) {
        HandlerThread handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        return new Handler(handlerThread.getLooper(), callback);
    }

    public static void log(String message) {
        // Intentionally does nothing.
    }
}
