/*
 * Runs a memory boost flow on one background HandlerThread: a clean request waits for a user
 * whitelist if none is held, queries running apps (reusing the last list for up to a minute unless
 * forced), filters and flags them, then kills the checked ones while reporting progress. Results
 * and progress leave through sendMessage and sendEvent as numeric codes, with counts in arg1 and
 * lists or byte totals in obj. The worker handler, the delayed kill task and killNext pass state
 * between steps through fields such as currentIndex, pendingApps, killedCount, releasedBytes and
 * cancelled. Temperature reads run on a new plain thread for each call, and memory stats run on
 * ThreadPool.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.consts.IBoostConsts;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Set;

/**
 * 加速管理器
 *
 * 管理加速功能的核心数据和逻辑，后台任务在 HandlerThread 上执行
 */
public class BoostManager extends BaseBoostTask {

    /**
     * Created lazily by getInstance and shared by every caller after that.
     */
    public static BoostManager instance;

    // 消息类型常量
    private static final int MSG_SHOW_WHITE_LIST_DIALOG = 20101;
    private static final int MSG_ENTER_BOOST = 20201;
    private static final int MSG_EXIT_BOOST = 20303;

    // 当前正在执行的应用
    public BoostAppInfo currentApp;

    // 待杀应用列表
    public ArrayList<BoostAppInfo> candidateApps;

    // 当前执行步骤
    public int currentIndex;

    // 白名单
    public ArrayList<AppInfoBean> viewModelWhiteList;

    public ArrayList<BoostAppInfo> killedApps;

    // 上次扫描时间
    public long lastScanTime;

    // 是否正在分步执行
    public boolean cleaning;

    // 上次温度获取时间
    public long lastTempTime;

    // 清理是否被取消
    public boolean cancelled;

    // 待逐个处理的应用
    public ArrayList<BoostAppInfo> pendingApps;

    // 系统白名单
    public ArrayList<String> systemWhiteList;

    // 缓存的温度
    public double temperature;

    // 是否在等待白名单加载完成
    public boolean waitingForList;

    // 是否强制加速
    public boolean forceFlag;

    // 上次查询时间（用于判断是否需要刷新缓存）
    public long lastQueryTime;

    // 逐个处理时跳过的包名
    public final String selfPackage;

    // 按前缀过滤的包名
    public final String packagePrefix;

    // 已清理的应用数
    public int killedCount;

    // 已释放的内存大小
    public long releasedBytes;

    public Context context;

    // 后台线程
    public HandlerThread workerThread;
    /**
     * Bound to workerThread's looper; post compares against this looper to decide whether to run
     * inline, and the constructor also registers it with ObserverRegistry.
     */
    public Handler workerHandler;

    // 应用扫描器
    public AppQuery appQuery;

    // 防重复杀记录，key=packageName, value=杀后台时间戳
    public HashMap<String, Long> killTimes;

    public BoostManager(Context context) {
        Initializer.init();
        StringPool.decode("");
        waitingForList = false;
        forceFlag = false;
        lastQueryTime = 0L;
        selfPackage = StringPool.decode("");
        StringPool.decode("");
        packagePrefix = StringPool.decode("");
        killedCount = 0;
        releasedBytes = 0L;
        // Keeping the application context rather than the caller's lets this singleton outlive any
        // caller without keeping that caller reachable.
        this.context = context.getApplicationContext();
        // 后台线程
        workerThread = new HandlerThread(StringPool.decode(""));
        // The thread must be started first, because getLooper returns null for a HandlerThread
        // that has not been started.
        workerThread.start();
        workerHandler = new BoostHandler(workerThread.getLooper());
        // 应用扫描器
        appQuery = AppQueryFactory.create(this.context);
        ObserverRegistry.getInstance(context).addHandler(workerHandler);
        // 防重复杀记录
        killTimes = new HashMap<>();
    }

    /**
     * Synchronized so that concurrent first callers build only one manager and one worker thread;
     * later calls ignore their context argument.
     */
    public static synchronized BoostManager getInstance(Context context) {
        if (instance == null) {
            instance = new BoostManager(context);
        }
        return instance;
    }

    /**
     * 后台线程 Handler
     */
    public class BoostHandler extends Handler {
        public BoostHandler(Looper looper) { super(looper); }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_WHITE_LIST_DIALOG:
                    // Stores the whitelist carried by the message, or null when none came; if
                    // doClean is waiting on it, the pending query runs now with the force flag
                    // doClean saved, and the wait flag is cleared.
                    viewModelWhiteList = msg.obj != null ? (ArrayList<AppInfoBean>) msg.obj : null;
                    if (waitingForList) {
                        queryRunningApps(forceFlag);
                        waitingForList = false;
                    }
                    break;
                case MSG_ENTER_BOOST:
                    // Dropping the whitelist makes doClean request a fresh one before querying,
                    // and the clean is forced so the cached app list is not reused.
                    viewModelWhiteList = null;
                    startClean(true);
                    break;
                case MSG_EXIT_BOOST:
                    // Takes the whitelist from the message and starts an unforced clean, so a
                    // candidate list under a minute old can be reused.
                    viewModelWhiteList = msg.obj != null ? (ArrayList<AppInfoBean>) msg.obj : null;
                    startCleaningNow();
                    break;
            }
        }
    }

    /**
     * 在后台线程执行（如果已在目标线程则直接执行）
     */
    public final void post(Runnable r) {
        postToHandler(r, false);
    }

    /**
     * 在后台线程延迟执行
     */
    public final void postDelayed(Runnable r, long delayMs) {
        // Unlike post, this always queues, even when called on the worker thread.
        if (workerHandler != null && r != null) {
            workerHandler.postDelayed(r, delayMs);
        }
    }

    /**
     * With force false and the caller already on the worker looper, the runnable runs
     * synchronously; otherwise it is queued. A null runnable or missing handler is ignored.
     */
    public final void postToHandler(Runnable r, boolean force) {
        if (workerHandler != null && r != null) {
            if (Looper.myLooper() == workerHandler.getLooper() && !force) {
                r.run();
            } else {
                workerHandler.post(r);
            }
        }
    }

    @Override
    public double getCurrentTemperature() { return temperature; }

    @Override
    public void queryTemperature() {
        sendEvent(30300);

        new Thread() {
            @Override
            public void run() {
                // 取温度：距上次读取 2 分钟内则用缓存，否则重新读取
                double temp;
                // Example: a read 90 s ago returns the cached value without reading again; at 130
                // s it reads again and refreshes both cache fields.
                if (System.currentTimeMillis() - lastTempTime < 120_000) {
                    temp = temperature;
                } else {
                    temp = TemperatureReader.read();
                    lastTempTime = System.currentTimeMillis();
                    temperature = temp;
                }
                // 刚加速过（2 分钟内）则降温 10%
                if (System.currentTimeMillis() - lastScanTime < 120_000) {
                    // Example: 40.0 with a boost finished 30 s earlier is reported as about 36.0,
                    // while the cached temperature stays 40.0, which is what getCurrentTemperature
                    // returns.
                    temp = temp * 0.9f;
                }

                Message msg = new Message();
                msg.what = 30301;
                msg.obj = temp;
                // arg1 is 2 when DeviceStatus reports the device active for this context and 1
                // otherwise, including when context is null.
                msg.arg1 = (context != null && DeviceStatus.isActive(context)) ? 2 : 1;
                sendMessage(msg);
            }
        }.start();
    }

    /**
     * 更新上次扫描时间
     */
    public void updateLastScanTime() {
        // queryTemperature reads this to lower the reported temperature for two minutes
        // afterwards.
        lastScanTime = System.currentTimeMillis();
    }

    @Override
    public void scanAndSendApps(ArrayList<BoostAppInfo> apps, boolean isQuick) {
        Message msg = new Message();
        msg.what = 30200;
        msg.obj = apps;
        // permitted needs all three: a quick request, API 18 or higher, and the BoostPermission
        // check; it sets arg1 to 1 or 2 on the list message and chooses the kill path below.
        boolean permitted = isQuick && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && BoostPermission.isGranted(context);
        msg.arg1 = permitted ? 1 : 2;
        sendMessage(msg);
        // Cleared before the delayed task is queued so a cancel left from an earlier run does not
        // stop this one; a cancel during the 500 ms delay or the loop still does.
        cancelled = false;

        // The kill loop runs 500 ms later on the worker thread; its random sleeps of up to 200 ms
        // per app block that thread, so other worker messages wait until it ends.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Missing or empty input still produces a kill result with state 2 and no list, so
                // the caller is not left without a result message.
                if (context == null || apps == null || apps.isEmpty()) {
                    sendKillResult(2, null);
                    return;
                }
                if (permitted) {
                    cleaning = true;
                    pendingApps = new ArrayList<>();
                    killedApps = new ArrayList<>();

                    ActivityManager am = (ActivityManager) context.getSystemService(StringPool.decode(""));
                    killedCount = 0;
                    releasedBytes = 0;
                    Random random = new Random();

                    for (BoostAppInfo app : apps) {
                        if (app.isChecked()) {
                            am.killBackgroundProcesses(app.getPackageName());

                            if (killTimes != null) {
                                killTimes.put(app.getPackageName(), System.currentTimeMillis());
                            }

                            // The count rises before the cancel check, so on cancel the last app
                            // is counted but its memory is not added and no progress message goes
                            // out for it.
                            killedCount++;

                            if (cancelled) {
                                reset();
                                return;
                            }
                            releasedBytes = releasedBytes + app.getMemorySize();

                            Message msg = new Message();
                            msg.what = 30202;
                            msg.arg1 = killedCount;
                            msg.obj = releasedBytes;
                            sendMessage(msg);

                            try { Thread.sleep((long)(random.nextFloat() * 200)); } catch (InterruptedException ignored) {}
                        } else {
                            // 留给 killNext() 逐个处理
                            pendingApps.add(app);
                        }
                    }
                    // Unchecked apps were set aside in pendingApps, and starting at -1 lets
                    // killNext move to entry 0. killNext only handles entries whose checked flag
                    // is set when it reaches them; if it finds none, the run ends with state 1 and
                    // the step state is reset.
                    currentIndex = -1;
                    if (!killNext()) {
                        sendKillResult(1, null);
                        reset();
                    }
                } else {
                    // This path kills the same checked apps but keeps its counts in locals,
                    // leaving killedCount and releasedBytes untouched, and hands a copy of the
                    // list back with state 2.
                    ActivityManager am = (ActivityManager) context.getSystemService(StringPool.decode(""));
                    int simulatedCount = 0;
                    long simulatedBytes = 0;
                    Random random = new Random();
                    final ArrayList<BoostAppInfo> simulatedApps = new ArrayList<>();
                    if (apps != null) {
                        simulatedApps.addAll(apps);
                    }

                    for (BoostAppInfo app : simulatedApps) {
                        if (!app.isChecked()) {
                            continue;
                        }
                        am.killBackgroundProcesses(app.getPackageName());

                        if (killTimes != null) {
                            killTimes.put(app.getPackageName(), System.currentTimeMillis());
                        }
                        simulatedBytes += app.getMemorySize();

                        if (cancelled) {
                            reset();
                            return;
                        }

                        Message msg = new Message();
                        msg.what = 30202;
                        // Pre-increment makes the first progress message carry 1. Example: checked
                        // apps of 100 and 50 bytes send (1, 100) and then (2, 150).
                        msg.arg1 = ++simulatedCount;
                        msg.obj = simulatedBytes;
                        sendMessage(msg);
                        try { Thread.sleep((long)(random.nextFloat() * 200)); } catch (InterruptedException ignored) {}
                    }
                    sendKillResult(2, simulatedApps);
                }
            }
        }, 500);
    }

    @Override
    public void startClean(boolean isForce) {
        sendEvent(30100);
        // doClean runs on the worker thread; when startClean is itself called there, doClean runs
        // inline before startClean returns.
        post(() -> doClean(isForce));
    }

    @Override
    public void notifyCleanStart() {
        sendEvent(30504);
    }

    @Override
    public void notifyPreparing() {
        sendEvent(30505);
    }

    @Override
    public void notifyCleanFinish() {
        sendEvent(30506);
    }

    @Override
    public void notifyScanDone() {
        sendEvent(30507);
    }

    @Override
    public void cancel() {
        // This only sets the flag. The kill loops and killNext check it after each kill, so at
        // most the app in hand is still killed.
        cancelled = true;
    }

    @Override
    public void collectSystemInfoAsync() {
        // Runs on the shared ThreadPool rather than the worker thread, so it does not wait behind
        // a running kill loop.
        ThreadPool.execute(this::collectSystemInfo);
    }

    private void collectSystemInfo() {
        long totalRam = MemoryStats.getTotalRam(context);
        long availableRam = MemoryStats.getAvailableRam(context);
        long freeRam = MemoryStats.getFreeRam();
        long freeRom = MemoryStats.getFreeRom();
        HashMap<String, Long> memData = new HashMap<>();
        memData.put(StringPool.decode(""), totalRam);
        memData.put(StringPool.decode(""), availableRam);
        memData.put(StringPool.decode(""), freeRam);
        memData.put(StringPool.decode(""), freeRom);
        // Used RAM is total minus available: 4,000,000,000 total and 1,500,000,000 available
        // reports 2,500,000,000.
        long usedRam = totalRam - availableRam;
        Reporter.reportUsedRam(usedRam);
    }

    /**
     * 停止清理并重置状态
     */
    public final void reset() {
        // Clears only the step position. killedCount, releasedBytes, cleaning and cancelled keep
        // their values until the next run sets them.
        pendingApps = null;
        currentApp = null;
        currentIndex = -1;
    }

    /**
     * 执行清理核心逻辑
     */
    private void doClean(boolean isForce) {
        // Without a context the request ends with code 30102 and no list, the same code
        // queryRunningApps uses for a cached list.
        if (context == null) {
            sendEvent(30102);
            return;
        }
        cancelled = false;
        // Saved so that a query resumed by BoostHandler after the whitelist arrives uses the same
        // force flag.
        forceFlag = isForce;

        // 判断白名单是否就绪
        if (viewModelWhiteList != null) {
            // 白名单已就绪，直接查询
            queryRunningApps(isForce);
        } else {
            // 白名单未就绪，先请求加载，加载完成后再查询
            waitingForList = true;
            // The query resumes in BoostHandler when a 20101 message arrives while waitingForList
            // is set.
            ObserverRegistry.getInstance(context).requestWhiteList();
        }
    }

    public final void queryRunningApps(boolean isForce) {
        if (context == null || appQuery == null) {
            sendEvent(30102);
            return;
        }

        // 判断是否需要刷新缓存
        if (shouldRefresh(isForce)) {
            // 缓存失效，重新扫描
            candidateApps = appQuery.queryApps(5, new AppQuery.AppQueryCallback() {
                @Override
                public void onAppsQueried(ArrayList<BoostAppInfo> apps) {
                    // The callback replaces whatever queryApps returned and sends the filtered
                    // list with code 30101.
                    candidateApps = apps;
                    sendResult(30101);
                }
            });
            // 记录查询时间
            lastQueryTime = System.currentTimeMillis();
            return;
        }

        // A list under a minute old is filtered and sent again with code 30102 instead of
        // rescanning.
        sendResult(30102);
    }

    public final void sendResult(int type) {
        // Runs first so apps killed within the last minute are dropped from candidateApps itself
        // before the copy is made.
        cleanStaleKillTimes();
        ArrayList<BoostAppInfo> result = new ArrayList<>();
        if (candidateApps != null && !candidateApps.isEmpty()) {
            result.addAll(candidateApps);
        }
        // The copy is filtered in this order: prefix and fixed-list removal, then user whitelist
        // removal, then system whitelist flags that set each remaining app's checked state.
        filterSystemApps(result);
        removeWhiteListed(result);
        markWhiteFlags(result);

        Message msg = new Message();
        msg.what = type;
        msg.obj = result;
        sendMessage(msg);
    }

    /**
     * 发送杀后台结果
     */
    public final void sendKillResult(int changeState, ArrayList<BoostAppInfo> simulatedApps) {
        cleanStaleKillTimes();

        Message msg = new Message();
        msg.what = 30201;
        msg.obj = simulatedApps;
        msg.arg1 = changeState;
        sendMessage(msg);
    }

    public final void cleanStaleKillTimes() {
        if (candidateApps == null || killTimes == null)
            return;
        // A live view of the map, so the removals below also show when it is reused for the
        // candidate filter.
        Set<String> killTimesKeySet = killTimes.keySet();
        long currentTime = System.currentTimeMillis();

        // 清理过期防重复杀记录（超过 60 秒的移除）
        ArrayList<String> staleKeys = new ArrayList<>();
        // Old keys are collected first and removed afterwards, since removing from the map while
        // iterating its key set would throw ConcurrentModificationException.
        for (String pkg : killTimesKeySet) {
            Long killTime = killTimes.get(pkg);
            // Example: a kill stamped at 10,000 ms and checked at 75,000 ms is 65,000 ms old and
            // dropped, so that app can be offered again.
            if (currentTime - killTime > 60000) {
                staleKeys.add(pkg);
            }
        }
        for (String key : staleKeys) {
            killTimes.remove(key);
        }

        // 过滤防重复杀：从候选列表移除最近 1 分钟内已被杀过的应用
        for (int i = candidateApps.size() - 1; i >= 0; i--) {
            // Walking backwards keeps the indexes of unvisited entries valid after a removal;
            // remove(app) drops the first element equal to app.
            BoostAppInfo app = candidateApps.get(i);
            String pkg = app.getPackageName();
            if (!TextUtils.isEmpty(pkg)) {
                for (String key : killTimesKeySet) {
                    if (pkg.equals(key)) {
                        candidateApps.remove(app);
                        break;
                    }
                }
            }
        }
    }

    // ===== 数据获取 =====

    public final void filterSystemApps(ArrayList<BoostAppInfo> result) {
        // A null IGNORE_PACKAGES skips the prefix filter too. Each app here needs a non-null
        // package name, since startsWith is called on it.
        if (result == null || IBoostConsts.IGNORE_PACKAGES == null) {
            return;
        }
        for (int i = result.size() - 1; i >= 0; i--) {
            BoostAppInfo app = result.get(i);
            String pkg = app.getPackageName();

            // 按包名前缀过滤
            if (pkg.startsWith(StringPool.decode("")) || pkg.startsWith(packagePrefix)) {
                // continue skips the fixed-list check for an app that is already removed.
                result.remove(app);
                continue;
            }

            // 过滤固定的包名列表
            for (String filteredPkg : IBoostConsts.IGNORE_PACKAGES) {
                if (filteredPkg.equals(pkg)) {
                    result.remove(app);
                }
            }
        }
    }

    public final void removeWhiteListed(ArrayList<BoostAppInfo> result) {
        if (result == null || result.isEmpty() || viewModelWhiteList == null || viewModelWhiteList.isEmpty()) {
            return;
        }
        // Iterates a snapshot of the whitelist so changes to the list during the loop do not
        // disturb it; entries not flagged isInWhiteList are ignored.
        for (AppInfoBean whiteApp : new ArrayList<>(viewModelWhiteList) ) {
            if (whiteApp == null || !whiteApp.isInWhiteList()) {
                continue;
            }
            for (int i = result.size() - 1; i >= 0; i--) {
                BoostAppInfo app = result.get(i);
                String pkg = app.getPackageName();
                if (pkg != null && pkg.equals(whiteApp.getPackageName())) {
                    result.remove(app);
                }
            }
        }
    }

    public final boolean shouldRefresh(boolean isForce) {
        // Example: with lastQueryTime still 0 the difference is the whole current time, so the
        // first query always rescans.
        boolean timeExpired = System.currentTimeMillis() - lastQueryTime > 60_000; // 超过 1 分钟
        return isForce || candidateApps == null || candidateApps.isEmpty() || timeExpired;
    }

    public final boolean killNext() {
        if (context == null) {
            return false;
        }

        // Advancing first makes each call resume one past the app the previous call handled, and
        // -1 from reset or the kill task yields 0.
        currentIndex++;
        while (pendingApps != null && currentIndex < pendingApps.size()) {
            currentApp = pendingApps.get(currentIndex);
            String pkg = currentApp.getPackageName();
            // Skips apps with no package name, the package in selfPackage and unchecked apps,
            // moving on until one qualifies or the list ends.
            if (!TextUtils.isEmpty(pkg) && !pkg.equals(selfPackage) && currentApp.isChecked()) {
                // Unlike the bulk loop, this kill goes through KillRecorder and writes no
                // killTimes entry, so the one-minute filter does not hide this app.
                KillRecorder.requestKill(context, pkg);

                killedCount++;

                if (cancelled) {
                    reset();
                    return false;
                }

                releasedBytes += currentApp.getMemorySize();

                Message msg = new Message();
                msg.what = 30202;
                msg.arg1 = killedCount;
                msg.obj = releasedBytes;
                sendMessage(msg);
                // One app per call; the caller must call again to advance. False means the list is
                // done, the run was cancelled or there is no context.
                return true;
            }
            currentIndex++;
        }

        return false;
    }

    // ===== 其他 =====

    /**
     * 初始化系统应用白名单：读取的名单加上解析到的 Activity 所属包名
     */
    public final void initSystemWhiteList() {
        // The null check makes this build the list only once; later calls do nothing, even when
        // the list came out empty.
        if (systemWhiteList == null && context != null) {
            systemWhiteList = new ArrayList<>();
            loadSystemWhiteList(context);
            addLauncherPackage(context);
        }
    }

    /**
     * 逐行加载白名单文本
     */
    public final void loadSystemWhiteList(Context context) {
        // Carriage returns are stripped so CRLF lines match package names. split drops trailing
        // empty strings, so a final newline adds no entry, but a blank line in the middle adds an
        // empty string.
        String[] lines = TextLoader.load(this.context, StringPool.decode("")).split("\n");
        for (String line : lines) {
            systemWhiteList.add(line.replace("\r", ""));
        }
    }

    /**
     * 添加解析到的 Activity 所属包名
     */
    public final void addLauncherPackage(Context context) {
        Intent intent = new Intent(StringPool.decode(""));
        intent.addCategory(StringPool.decode(""));
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        // When nothing resolves, no package is added and the list keeps only the loaded lines.
        if (info!=null){
            systemWhiteList.add(info.activityInfo.packageName);
        }
    }

    public final void markWhiteFlags(ArrayList<BoostAppInfo> result) {
        if (result == null || result.isEmpty()) {
            return;
        }

        // The list is built on first use; if it stays empty, flags and checked states are left as
        // they were.
        if (systemWhiteList == null) {
            initSystemWhiteList();
        }

        if (systemWhiteList == null || systemWhiteList.isEmpty()) {
            return;
        }

        for (BoostAppInfo app : result) {
            if (TextUtils.isEmpty(app == null ? null : app.getPackageName())) {
                continue;
            }
            // Every app with a package name gets both flags overwritten: system-whitelisted apps
            // become unchecked and all others checked, discarding any earlier choice.
            app.setInSystemWhiteList(systemWhiteList.indexOf(app.getPackageName()) != -1);
            app.setChecked(!app.isInSystemWhiteList());
        }

    }

    public void startCleaningNow() {
        // Same as startClean(false): a cached candidate list under a minute old is reused.
        startClean(false);
    }
}
