/*
 * Looks up and caches attribution for the current device and user, then hands the result to
 * waiting callers. The main request in requestAttributionIfNeeded runs only when the user is
 * logged in, permission is held and startup has finished, and at most once per day.
 * fetchSecondAttribution and fetchAttribution are two further request paths. Each response is
 * parsed and logged, and a non-empty channel from ChannelReader forces newUser to true. An
 * optional SDK attribution listener may then supply a Boolean override before saveAttributionState
 * updates the cached fields and one of the two callback lists is drained. Request flags stop
 * duplicate calls, and postAttributionEvent moves state changes onto the main thread.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AttributionManager {
    /**
     * Preference store behind the cached fields. loadCachedState reads it once,
     * saveAttributionState writes to it only when firstSave is true, and persistAttribution and
     * markFirstLaunch also write to it.
     */
    public PrefStore prefs;

    /**
     * Volatile so that double-checked locking in getInstance never sees a half-built instance.
     */
    public static volatile AttributionManager instance;

    /**
     * Callers waiting for AttributionInfo from the fetch and second-attribution paths;
     * notifyAndClearCallbacks answers them all and then empties the list.
     */
    public List<AttributionCallback> attributionCallbacks;
    /**
     * Counts fetchAttribution failures. A failure retries only while this is zero, and nothing
     * here resets it, so only the first failure in the process gets a retry.
     */
    public int retryCount = 0;
    /**
     * Same one-retry counter for the main request in requestAttributionIfNeeded.
     */
    public int attemptCount = 0;
    public boolean cacheLoaded = false;
    public String cachedUserId;
    public boolean cachedNewUser;
    public int cachedCode;
    /**
     * Set when attribution data arrives while login is available, so the permission request is
     * postponed. The next save that carries data tries again even if cachedHasAttribution is
     * already true.
     */
    public boolean deferredAttribution = false;
    /**
     * Last parsed main-request result, or null before the first response. queryAttribution returns
     * it while throttled, and requestSiteAttribution filters site ids against it.
     */
    public AttributionData currentAttribution;
    /**
     * EventHandlers waiting for AttributionData from queryAttribution; notifyPendingCallbacks
     * answers them and clears the list.
     */
    public List<EventHandler> pendingCallbacks;

    public boolean cachedHasAttribution;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while a delayed resetThrottle is posted, so the midnight window schedules it only once.
     */
    public boolean resetScheduled;
    public int delayMinute;

    public boolean loggedIn = false;
    /**
     * Set by the constructor or by events 1 and 2; it is one of the three gates of the main
     * request.
     */
    public boolean hasPermission = false;
    /**
     * Set once by event 3 or 4; also a gate of the main request.
     */
    public boolean startupDone = false;
    /**
     * Marks a login request that had to wait for login or startup. It is replayed when the missing
     * condition arrives and cleared by notifyAndClearCallbacks.
     */
    public boolean waitingForLogin;
    /**
     * Set when setLoginState(false) is called; from then on queryAttribution answers at once with
     * statusCode -2.
     */
    public boolean offlineMode;
    public boolean throttled;
    public boolean requestInFlight;
    /**
     * Time markThrottled ran; requests are skipped while isSameDay matches it.
     */
    public long throttleStartTime;
    /**
     * Three-state override: null means no override was given, so resolveNewUserFlag falls back to
     * cachedNewUser.
     */
    public Boolean cachedOverride;
    public boolean secondRequestInFlight;
    public boolean fetchInFlight;
    public boolean pendingRetry;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null.
     */
    public static AttributionManager getInstance() {
        if (instance == null) {
            synchronized (AttributionManager.class) {
                if (instance == null) {
                    instance = new AttributionManager();
                }
            }
        }
        return instance;
    }

    public AttributionManager() {
        // From Android 10 (API 29) the permission counts as held without a check; on older
        // versions it needs a runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(AdSdkManager.getApplication(), StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        // The store must exist before loadCachedState runs at the end of the constructor.
        prefs = new PrefStore(AdSdkManager.getApplication(), StringDecoder.decode(""));
        // Copy-on-write lists iterate over a snapshot, so a callback that adds another entry while
        // being notified causes no ConcurrentModificationException.
        attributionCallbacks = new CopyOnWriteArrayList<>();
        pendingCallbacks = new CopyOnWriteArrayList<>();
        loadCachedState();
    }

    /**
     * Returns early if permission is already held or the main request is running. If login and
     * startup are both done, it runs the second attribution now. Otherwise it sets waitingForLogin
     * so that setLoginState(true) or a startup event can call it again. The login listeners given
     * here ignore the result.
     */
    public void handleLoginRequest() {
        if (hasPermission || requestInFlight) return;
        if (loggedIn && startupDone) {
            fetchSecondAttribution();
        } else {
            waitingForLogin = true;
            if (!loggedIn) {
                IUserService service = ServiceLocator.get(IUserService.class);
                service.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                    @Override
                    public void onResponse(WxUserLoginResult response) {
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }
        }
    }

    public final void refreshUserSession() {
        // The session is refreshed only when the resolved new-user flag is false.
        if (resolveNewUserFlag()) return;
        if (AdSdkManager.getSdk() != null) {
            SessionHelper.with(AdSdkManager.getSdk()).refresh();
        }
    }

    public boolean hasStoredFlag() {
        return prefs.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * Prefs are read only on the first call, but the cached user id is pushed to the SDK on every
     * call.
     */
    public void loadCachedState() {
        if (!cacheLoaded) {
            cachedUserId = prefs.getString(StringDecoder.decode(""));
            // The new-user flag defaults to true when nothing has been stored yet.
            cachedNewUser = prefs.getBoolean(StringDecoder.decode(""), true);
            cachedCode = prefs.getInt(StringDecoder.decode(""));
            cachedHasAttribution = prefs.readBoolean(StringDecoder.decode(""));
            // The override is read only when its key exists, so a missing value stays null rather
            // than becoming false.
            if (prefs.contains(StringDecoder.decode(""))) {
                cachedOverride = prefs.readBoolean(StringDecoder.decode(""));
            }
            cacheLoaded = true;
        }
        if (!TextUtils.isEmpty(cachedUserId) && AdSdkManager.getSdk() != null) {
            AdSdkManager.getSdk().setUserId(cachedUserId);
        }
    }

    /**
     * Formats both timestamps with one pattern in the default time zone and compares the strings.
     * A new formatter is made on each call, so no formatter is shared between threads.
     */
    public final boolean isSameDay(long timeA, long timeB) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
        return sdf.format(timeA).equals(sdf.format(timeB));
    }

    /**
     * Between 00:00 and 00:10 this posts one delayed resetThrottle instead of requesting at once;
     * at any other time it calls requestAttributionIfNeeded directly.
     */
    public void scheduleDailyReset() {
        if (throttled && isSameDay(System.currentTimeMillis(), throttleStartTime)) return;
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (resetScheduled) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                // Spread the post-midnight request over the first minutes using a device-derived offset
                if (delayMinute == 0) {
                    // The remainder of the hash lies between -9 and 9, so after abs the offset is
                    // 0 to 9. A result of 0 is computed again on the next call.
                    delayMinute = Math.abs(NetworkUtils2.getDeviceKey(AdSdkManager.getApplication()).hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Example: offset 7 at 00:03 gives (7-3)*60000 = 240000 ms; at 00:08, or at 00:07,
                // the delay is 0. The product is a long because MINUTE_IN_MILLIS is a long.
                long delayMs = (delayMinute < minute) ? 0 : (delayMinute - minute) * DateUtils.MINUTE_IN_MILLIS;
                if (delayMs < 0) delayMs = 0;
                StringDecoder.decode("");
                String timeMsg = StringDecoder.decode("") + minute + StringDecoder.decode("") + second;
                StringDecoder.decode("");
                String delayMsg = StringDecoder.decode("") + delayMs;
                mainHandler.postDelayed(() -> resetThrottle(), delayMs);
                resetScheduled = true;
                return;
            }
        }
        requestAttributionIfNeeded();
    }

    /**
     * Completes the main request. It throttles first, so later calls that day are skipped, then
     * saves the state with firstSave true so it goes to prefs.
     */
    public final void finishAttribution(AttributionData data, Boolean localOverride) {
        getInstance().markThrottled();
        AttributionStore.getInstance().save(data);
        saveAttributionState(data.userId, data.newUser, data.code, data.hasAttribution, true, localOverride);
        markFirstLaunch();
        IUserService userService = ServiceLocator.get(IUserService.class);
        if (userService != null && data.secondAttribution != null) {
            userService.saveUserSecondAttributionTime(data.secondAttribution.time);
        }
        // Only the EventHandlers from queryAttribution are answered here; attributionCallbacks are
        // left untouched.
        notifyPendingCallbacks(data);
        // Cleared after the callbacks, so a request started from inside a callback is still
        // blocked.
        requestInFlight = false;
        // The user is cleared when the override is false, or, with no override, when the data
        // marks an existing user.
        if (localOverride != null) {
            if (!localOverride) {
                AdSdkManager.clearUser();
            }
        } else if (data != null && !data.newUser) {
            AdSdkManager.clearUser();
        }
        ConfigManager.getInstance().updateFlag(data.enabled);
        // Runs after saveAttributionState has set cachedOverride, so the new override decides
        // whether the session is refreshed.
        refreshUserSession();
        persistAttribution(data);
    }

    /**
     * Serializes the data to JSON on a background thread; loadStoredAttribution reads it back when
     * there is no network.
     */
    public final void persistAttribution(AttributionData data) {
        ThreadRunner.runAsync(new Runnable() {
            @Override
            public void run() {
                prefs.putString(StringDecoder.decode(""), JSON.toJSONString(data));
            }
        });
    }

    /**
     * Hands the event to the main thread, so the flags changed in handleAttributionState are
     * changed only there.
     */
    public void postAttributionEvent(final int event) {
        ThreadRunner.runOnMain(new Runnable() {
            @Override
            public void run() {
                handleAttributionState(event);
            }
        });
    }

    /**
     * Events 1 and 2 grant permission and 3 and 4 mark startup. Each takes effect only the first
     * time, and any other value does nothing. Example: event 3 while waitingForLogin and loggedIn
     * are true replays the login request, then tries the main request.
     */
    private void handleAttributionState(int event) {
        if (event != 1 && event != 2) {
            if ((event == 3 || event == 4) && !startupDone) {
                startupDone = true;
                if (waitingForLogin && loggedIn) {
                    handleLoginRequest();
                }
                requestAttributionIfNeeded();
            }
        } else if (!hasPermission) {
            hasPermission = true;
            requestAttributionIfNeeded();
        }
    }

    /**
     * true records login, replays a waiting login request and tries the main request. false sets
     * offlineMode and answers both callback lists at once: an empty AttributionInfo, and
     * AttributionData with statusCode -2.
     */
    public void setLoginState(boolean isLoggedIn) {
        if (isLoggedIn) {
            loggedIn = true;
            if (waitingForLogin && startupDone) {
                handleLoginRequest();
            }
            requestAttributionIfNeeded();
            return;
        }
        offlineMode = true;
        notifyAndClearCallbacks(new AttributionInfo());
        AttributionData attributionData = new AttributionData();
        attributionData.statusCode = -2;
        notifyPendingCallbacks(attributionData);
    }

    /**
     * Clears only the scheduling flag; requestAttributionIfNeeded itself clears throttled once the
     * day has changed.
     */
    private void resetThrottle() {
        resetScheduled = false;
        requestAttributionIfNeeded();
    }

    /**
     * Uses request(false) where the main path uses request(true), and parses into a local object,
     * not currentAttribution. Success and failure both reset secondRequestInFlight and run the
     * main request if it was postponed.
     */
    public final void fetchSecondAttribution() {
        if (secondRequestInFlight) return;
        secondRequestInFlight = true;
        AttributionRequest requester = new AttributionRequest(AdSdkManager.getApplication().getApplicationContext());
        requester.request(false, new Response.Listener<JSONObject>() {
            private void onChannelRead(AttributionData data, String channel) {
                if (!TextUtils.isEmpty(channel)) {
                    data.newUser = true;
                }
                if (AdSdkManager.getSdk().getAttributionListener() != null) {
                    // The listener may answer later; applyUserAttribution runs only when it calls
                    // back with its override.
                    AdSdkManager.getSdk().getAttributionListener().onAttributionData(data, localOverride -> applyUserAttribution(data, localOverride));
                } else {
                    applyUserAttribution(data, null);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decode("");
                String logMsg = StringDecoder.decode("") + response;
                AttributionData serverData = AttributionParser.parseData(response);
                serverData.statusCode = 200;
                logAttributionEvent(StringDecoder.decode(""), serverData.userId, serverData.newUser, serverData.code, serverData.hasAttribution);
                ChannelReader.getInstance().readChannel(AdSdkManager.getApplication().getApplicationContext(),
                        channel -> onChannelRead(serverData, channel));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decode("");
                String errorMsg = StringDecoder.decode("") + volleyError.getMessage();
                reportErrorEvent(StringDecoder.decode(""), volleyError.getMessage());
                // A failure answers every waiting AttributionCallback with an empty
                // AttributionInfo.
                notifyAndClearCallbacks(new AttributionInfo());
                secondRequestInFlight = false;
                if (pendingRetry) {
                    requestAttributionIfNeeded();
                }
            }
        });
    }

    public String getCachedUserId() {
        return cachedUserId;
    }

    /**
     * The checks run in order. While throttled, it returns currentAttribution without checking the
     * day. With no network, it returns the stored JSON or statusCode -1. After logout it returns
     * -2. Otherwise the handler is queued until finishAttribution answers it, a second
     * main-request failure answers it with 500, or setLoginState(false) answers it with -2.
     */
    public void queryAttribution(int event, EventHandler eventHandler) {
        if (throttled) {
            eventHandler.handle(currentAttribution);
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(AdSdkManager.getApplication().getApplicationContext())) {
            AttributionData stored = loadStoredAttribution();
            if (stored == null) {
                stored = new AttributionData();
                stored.statusCode = -1;
            }
            eventHandler.handle(stored);
            return;
        }
        if (offlineMode) {
            AttributionData attributionData = new AttributionData();
            attributionData.statusCode = -2;
            eventHandler.handle(attributionData);
        } else {
            addPendingCallback(eventHandler);
            postAttributionEvent(event);
        }
    }

    public void markThrottled() {
        throttled = true;
        throttleStartTime = System.currentTimeMillis();
    }

    /**
     * Also clears waitingForLogin. applyUserAttribution passes an AttributionData here, so that
     * type is an AttributionInfo.
     */
    public final void notifyAndClearCallbacks(AttributionInfo data) {
        waitingForLogin = false;
        if (attributionCallbacks != null) {
            for (AttributionCallback cb : attributionCallbacks) {
                cb.onAttribution(data);
            }
            attributionCallbacks.clear();
        }
    }

    /**
     * Skips the fetch only when the current attribution has a non-empty siteIds list that lacks
     * this id. Example: with siteIds ["3","5"], site 4 is logged and skipped and site 5 is
     * fetched; with a null or empty list every site is fetched.
     */
    public void requestSiteAttribution(int siteId, String value) {
        Application application = AdSdkManager.getApplication();
        if (application == null) return;
        if (currentAttribution != null && currentAttribution.siteIds != null && !currentAttribution.siteIds.isEmpty() && !currentAttribution.siteIds.contains(String.valueOf(siteId))) {
            StringDecoder.decode("");
            String siteMsg = StringDecoder.decode("") + siteId + StringDecoder.decode("");
            AttributionLogger.logSiteRequest(siteId, value, true, false);
            return;
        }
        new AttributionFetcher(application).fetchSite(siteId, value);
    }

    public final void notifyPendingCallbacks(AttributionData attributionData) {
        if (pendingCallbacks != null) {
            for (EventHandler eventHandler : pendingCallbacks) {
                eventHandler.handle(attributionData);
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * Passes firstSave as !newUser, so only an existing user's state is written to prefs; a new
     * user's state is kept in memory only. This path neither throttles nor touches
     * requestInFlight.
     */
    public final void applyUserAttribution(AttributionData data, Boolean localOverride) {
        AttributionStore.getInstance().save(data);
        markFirstLaunch();
        saveAttributionState(data.userId, data.newUser, data.code, data.hasAttribution, !data.newUser, localOverride);
        IUserService userService = ServiceLocator.get(IUserService.class);
        if (userService != null && data.secondAttribution != null) {
            userService.saveUserSecondAttributionTime(data.secondAttribution.time);
        }
        notifyAndClearCallbacks(data);
        secondRequestInFlight = false;
        if (pendingRetry) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            requestAttributionIfNeeded();
        }
    }

    /**
     * firstSave is false, so only the in-memory fields change. fetchInFlight is cleared after the
     * callbacks have run.
     */
    public final void applyAttribution(AttributionInfo info, Boolean localOverride) {
        saveAttributionState(info.userId, info.newUser, info.code, info.hasAttribution, false, localOverride);
        AttributionReporter.report(info.extra);
        notifyAndClearCallbacks(info);
        fetchInFlight = false;
    }

    /**
     * Gates in order: a request already running, the same-day throttle, then login, permission and
     * startup. On a new day the throttle is cleared. requestInFlight stays set until
     * finishAttribution or the error path clears it.
     */
    public void requestAttributionIfNeeded() {
        if (requestInFlight) return;
        if (throttled) {
            if (isSameDay(System.currentTimeMillis(), throttleStartTime)) {
                return;
            }
            throttled = false;
        }
        if (!loggedIn || !hasPermission || !startupDone) return;
        // A second-attribution request is still running; retry once it completes
        if (secondRequestInFlight) {
            // fetchSecondAttribution and applyUserAttribution check this flag when they finish and
            // run the request then.
            pendingRetry = true;
            return;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        requestInFlight = true;
        AttributionRequest requester = new AttributionRequest(AdSdkManager.getApplication().getApplicationContext());
        requester.request(true, new Response.Listener<JSONObject>() {
            private void onChannelRead(String channel) {
                if (!TextUtils.isEmpty(channel)) {
                    currentAttribution.newUser = true;
                }
                if (AdSdkManager.getSdk().getAttributionListener() != null) {
                    AdSdkManager.getSdk().getAttributionListener().onAttributionData(currentAttribution, localOverride -> finishAttribution(currentAttribution, localOverride));
                } else {
                    finishAttribution(currentAttribution, null);
                }
                AttributionLogger.logResult(currentAttribution, channel);
            }

            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decode("");
                String logMsg = StringDecoder.decode("") + response;
                // Stored in the field, not a local, because the channel and listener callbacks
                // read currentAttribution later.
                currentAttribution = AttributionParser.parseData(response);
                currentAttribution.statusCode = 200;
                logAttributionEvent(StringDecoder.decode(""), currentAttribution.userId, currentAttribution.newUser, currentAttribution.code, currentAttribution.hasAttribution);
                ChannelReader.getInstance().readChannel(AdSdkManager.getApplication().getApplicationContext(),
                        channel -> onChannelRead(channel));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                StringDecoder.decode("");
                String errorMsg = StringDecoder.decode("") + volleyError.getMessage();
                reportErrorEvent(StringDecoder.decode(""), volleyError.getMessage());
                requestInFlight = false;
                // The first failure retries at once. Later failures answer the pending handlers
                // with statusCode 500, and attributionCallbacks are not touched.
                if (attemptCount == 0) {
                    attemptCount++;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    requestAttributionIfNeeded();
                } else {
                    AttributionData errData = new AttributionData();
                    errData.statusCode = 500;
                    notifyPendingCallbacks(errData);
                }
            }
        });
    }

    /**
     * A cached user id is answered from memory at once, with no network call. With no network the
     * answer is an empty AttributionInfo. Otherwise callers queue and share one fetch, since
     * fetchAttribution ignores calls while another is running.
     */
    public void requestAttribution(AttributionCallback cb) {
        if (!TextUtils.isEmpty(cachedUserId)) {
            AttributionInfo info = new AttributionInfo();
            info.userId = cachedUserId;
            info.newUser = cachedNewUser;
            info.code = cachedCode;
            info.hasAttribution = cachedHasAttribution;
            cb.onAttribution(info);
        } else if (!NetworkUtils2.isNetworkAvailable(AdSdkManager.getApplication().getApplicationContext())) {
            cb.onAttribution(new AttributionInfo());
        } else {
            addCallback(cb);
            fetchAttribution();
        }
    }

    /**
     * Null handlers are ignored. The list is made again only if it was set to null, because the
     * constructor always creates it.
     */
    public final void addPendingCallback(EventHandler handler) {
        if (handler == null) return;
        if (pendingCallbacks == null) {
            pendingCallbacks = new ArrayList<>();
        }
        pendingCallbacks.add(handler);
    }

    /**
     * The override wins: an override of false with cachedNewUser true gives false.
     */
    public boolean resolveNewUserFlag() {
        if (cachedOverride != null) {
            return cachedOverride;
        }
        return cachedNewUser;
    }

    public final void addCallback(AttributionCallback cb) {
        if (cb == null) return;
        if (attributionCallbacks == null) {
            attributionCallbacks = new ArrayList<>();
        }
        attributionCallbacks.add(cb);
    }

    /**
     * The in-memory fields are always updated, but prefs are written only when firstSave is true.
     */
    public final void saveAttributionState(String userId, boolean isNewUser, int code, boolean hasData, boolean firstSave, Boolean localOverride) {
        cachedUserId = userId;
        cachedNewUser = isNewUser;
        cachedCode = code;
        // The permission request runs when data first appears or a deferred request is pending,
        // unless login is available, in which case it is deferred. Example: the first data arrives
        // with login available, so it is deferred; a later save with data and no login makes the
        // request and clears the deferral.
        if (hasData && (!cachedHasAttribution || deferredAttribution)) {
            if (!AdSdkManager.isLoginAvailable()) {
                PermissionChecker.getInstance().requestPermission();
                deferredAttribution = false;
            } else {
                deferredAttribution = true;
            }
        }
        cachedHasAttribution = hasData;
        // A null override replaces any earlier one in memory, but prefs keep the stored value,
        // since it is written only when non-null.
        cachedOverride = localOverride;
        if (!TextUtils.isEmpty(userId) && AdSdkManager.getSdk() != null) {
            AdSdkManager.getSdk().setUserId(userId);
        }
        if (firstSave) {
            // An empty user id is not written, so the previously stored id remains.
            if (!TextUtils.isEmpty(userId)) {
                prefs.putString(StringDecoder.decode(""), userId);
            }
            prefs.putBoolean(StringDecoder.decode(""), isNewUser);
            prefs.putInt(StringDecoder.decode(""), code);
            prefs.putBoolean(StringDecoder.decode(""), hasData);
            if (localOverride != null) {
                prefs.putBoolean(StringDecoder.decode(""), localOverride);
            }
        }
    }

    /**
     * fetchInFlight stops parallel fetches. On success it is cleared in applyAttribution, which
     * may happen only after the listener calls back.
     */
    public final void fetchAttribution() {
        if (fetchInFlight) return;
        fetchInFlight = true;
        new AttributionFetcher(AdSdkManager.getApplication().getApplicationContext()).fetch(new Response.Listener<JSONObject>() {
            private void onChannelRead(AttributionInfo info, String channel) {
                if (!TextUtils.isEmpty(channel)) {
                    info.newUser = true;
                }
                notifyAttribution(info);
            }

            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decode("");
                String logMsg = StringDecoder.decode("") + response;
                AttributionInfo info = AttributionParser.parseInfo(response);
                info.responseCode = 200;
                logAttributionEvent(StringDecoder.decode(""), info.userId, info.newUser, info.code, info.hasAttribution);
                // When the patch is ready, the channel is not read, so newUser keeps the parsed
                // value.
                if (PatchManager.INSTANCE.isPatchReady()) {
                    notifyAttribution(info);
                } else {
                    ChannelReader.getInstance().readChannel(AdSdkManager.getApplication().getApplicationContext(),
                            channel -> onChannelRead(info, channel));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decode("");
                String errMsg = StringDecoder.decode("") + error.getMessage();
                reportErrorEvent(StringDecoder.decode(""), error.getMessage());
                // One immediate retry; the flag is cleared first so that the recursive call is not
                // ignored.
                if (getRetryCount() == 0) {
                    incrementRetryCount();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    fetchInFlight = false;
                    fetchAttribution();
                } else {
                    notifyAndClearCallbacks(new AttributionInfo());
                    fetchInFlight = false;
                }
            }
        });
    }

    /**
     * With a listener, the result waits for its override; without one it is applied at once with a
     * null override.
     */
    public final void notifyAttribution(AttributionInfo info) {
        if (AdSdkManager.getSdk().getAttributionListener() != null) {
            AdSdkManager.getSdk().getAttributionListener().onAttributionInfo(info, localOverride -> applyAttribution(info, localOverride));
        } else {
            applyAttribution(info, null);
        }
    }

    public final void markFirstLaunch() {
        prefs.putBoolean(StringDecoder.decode(""), true);
    }

    /**
     * Builds a six-field JSON object whose second field is fixed, logs it and tracks it. A
     * JSONException is printed, and whatever fields were added before it are still tracked.
     */
    public final void logAttributionEvent(String eventName, String userId, boolean isNewUser, int code, boolean hasData) {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(""), eventName);
            eventData.put(StringDecoder.decode(""), StringDecoder.decode(""));
            eventData.put(StringDecoder.decode(""), userId);
            eventData.put(StringDecoder.decode(""), isNewUser);
            eventData.put(StringDecoder.decode(""), code);
            eventData.put(StringDecoder.decode(""), hasData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + eventData.toString();
        EventTracker.getInstance(AdSdkManager.getApplication()).track(StringDecoder.decode(""), eventData);
    }

    public final void reportErrorEvent(String errorCode, String message) {
        JSONObject errData = new JSONObject();
        try {
            errData.put(StringDecoder.decode(""), errorCode);
            // A null message is replaced with a fallback, so the message field is always present.
            String fallbackMsg = message == null ? StringDecoder.decode("") : message;
            errData.put(StringDecoder.decode(""), fallbackMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        String logMsg = StringDecoder.decode("") + errData.toString();
        EventTracker.getInstance(AdSdkManager.getApplication()).track(StringDecoder.decode(""), errData);
    }

    private int getRetryCount() {
        return retryCount;
    }

    private void incrementRetryCount() {
        retryCount++;
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed; queryAttribution then
     * substitutes statusCode -1.
     */
    public final AttributionData loadStoredAttribution() {
        try {
            String stored = prefs.getString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(stored)) {
                return null;
            }
            return JSON.parseObject(stored, AttributionData.class);
        } catch (Exception ex) {
            return null;
        }
    }
}
