/*
 * Persists the app's settings, counters and timestamps in a key-value store. Each getter and
 * setter in AppConfig calls getSpTable() and reads or writes one key, and SpTable passes each call
 * straight to SpUtils. Keys are the private string constants near the end, so a setter's value
 * reaches its getter only while both use the same constant and the same type. resetDailyIfNeeded()
 * is the one method that chains the others: it compares a stored marker time with the current time
 * and, on a new day, calls resetDefaults() to clear a fixed set of counters and flags. Members
 * marked @JvmStatic can be called from Java on the class; the rest need AppConfig.INSTANCE.
 */
package unnamed

import android.os.Build
import kotlin.jvm.JvmStatic

/**
 * A Kotlin object, so there is one instance, created on first access. It keeps no mutable fields
 * of its own. All state lives in the store behind SpUtils, so two calls see the same data
 * whichever code path made them.
 */
object AppConfig {

    /**
     * The default is true, so this reports true on a fresh install and keeps doing so until
     * setConfigFstProgress(false) is stored.
     */
    @JvmStatic
    fun isConfigFstProgress(): Boolean {
        val value = getSpTable().getBoolean(KEY_CONFIG_FST_PROGRESS, true)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return value
    }

    /**
     * Writes straight through to the store. The value is not cached here, so the next
     * isConfigFstProgress() call reads it back from SpUtils.
     */
    @JvmStatic
    fun setConfigFstProgress(value: Boolean) {
        getSpTable().putBoolean(KEY_CONFIG_FST_PROGRESS, value)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Like isConfigFstProgress, the absent-key default is true. Only an explicit false written by
     * setContinueConfigFstProgress turns it off.
     */
    @JvmStatic
    fun isContinueConfigFstProgress(): Boolean{
        val value = getSpTable().getBoolean(KEY_CONTINUE_CONFIG_FST_PROGRESS, true)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }

    /**
     * Stores the flag under KEY_CONTINUE_CONFIG_FST_PROGRESS. No other method here writes that
     * key.
     */
    @JvmStatic
    fun setContinueConfigFstProgress(value: Boolean) {
        getSpTable().putBoolean(KEY_CONTINUE_CONFIG_FST_PROGRESS, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /** 第一次通知栏点击之间的间隔时间 */
    @JvmStatic
    fun getConfigNotifyFirstClickIntervalTime(): Long {
        // Returns 0L until a value has been stored. Callers comparing against it should treat 0 as
        // "no interval recorded yet".
        val value = getSpTable().getLong(KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME, 0L)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return value
    }

    /**
     * Stores the interval as given, without checking its range. Negative or zero values are kept
     * unchanged.
     */
    @JvmStatic
    fun setConfigNotifyFirstClickIntervalTime(value: Long) {
        getSpTable().putLong(KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /** 通知栏点击下次刷新时间 */
    @JvmStatic
    fun getConfigNotifyNextRefreshIntervalTime(): Long {
        // The fallback is evaluated on every call, so an unset key reads as the current wall-clock
        // time. For example, if nothing is stored, a read at t=1000 returns 1000 and a later read
        // at t=5000 returns 5000. Only after setConfigNotifyNextRefreshIntervalTime does the
        // result stop moving.
        val value = getSpTable().getLong(KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME, System.currentTimeMillis())
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }

    @JvmStatic
    fun setConfigNotifyNextRefreshIntervalTime(value: Long) {
        // Once written, the getter returns this fixed value instead of the moving current-time
        // fallback.
        getSpTable().putLong(KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME, value)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Returns 0L when never recorded. This key is not touched by resetDefaults, so it survives a
     * day change.
     */
    @JvmStatic
    fun getShowInsertPageTime(): Long {
        val value = getSpTable().getLong(SHOW_INSERT_PAGE_TIME, 0L)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return value
    }
    @JvmStatic
    fun setShowInsertPageTime(showInsertPageTime: Long) {
        // Overwrites the previous time under SHOW_INSERT_PAGE_TIME. No history is kept.
        getSpTable().putLong(SHOW_INSERT_PAGE_TIME, showInsertPageTime)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /** 插屏次数 */
    @JvmStatic
    fun getShowInsertPageNumber(): Int {
        // Defaults to 0. resetDefaults does not clear this count, so it keeps growing across days
        // unless callers reset it through setShowInsertPageNumber.
        val value = getSpTable().getInt(SHOW_INSERT_PAGE_NUMBER, 0)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return value
    }

    @JvmStatic
    fun setShowInsertPageNumber(value: Int) {
        // Stores the count as given. Incrementing is up to the caller: read with
        // getShowInsertPageNumber, add, then write back. Two callers doing this at once can lose
        // an update.
        getSpTable().putInt(SHOW_INSERT_PAGE_NUMBER, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun isConfigFstPhoneBoostProgress(): Boolean {
        // Default true, like the other first-progress flags: true until false is explicitly
        // stored.
        val value = getSpTable().getBoolean(KEY_CONFIG_FST_PHONE_BOOST_PROGRESS, true)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    @JvmStatic
    fun setConfigFstPhoneBoostProgress(value: Boolean) {
        // Writes KEY_CONFIG_FST_PHONE_BOOST_PROGRESS and nothing else.
        getSpTable().putBoolean(KEY_CONFIG_FST_PHONE_BOOST_PROGRESS, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun getShowInsertPageLoop24StarTime(): Long {
        // Returns 0L until set. The value is not cleared by resetDefaults.
        val value = getSpTable().getLong(SHOW_INSERT_PAGE_LOOP_24_STAR_TIME, 0L)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return value
    }
    @JvmStatic
    fun setShowInsertPageLoop24StarTime(startTime: Long) {
        // Stores the start time exactly as passed. Any time arithmetic on it is left to callers.
        getSpTable().putLong(SHOW_INSERT_PAGE_LOOP_24_STAR_TIME, startTime)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun isUserToolClipboard(): Boolean {
        // Defaults to false. It is also one of the flags resetDefaults writes back to false, so a
        // true set today reads false after the next day rollover.
        val value = getSpTable().getBoolean(KEY_USER_TOOL_CLIPBOARD, false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    @JvmStatic
    fun setUserToolClipboard(value: Boolean) {
        // Besides direct callers, resetDefaults calls this with false on each day change detected
        // by resetDailyIfNeeded.
        getSpTable().putBoolean(KEY_USER_TOOL_CLIPBOARD, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun isConsultingSwitch(): Boolean {
        // Defaults to true, so the switch counts as on until setConsultingSwitch(false) is stored.
        // It is not reset daily.
        val value = getSpTable().getBoolean(KEY_CONSULTING_SWITCH, true)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    @JvmStatic
    fun setConsultingSwitch(value: Boolean) {
        // Persists the switch state. It is unaffected by resetDailyIfNeeded.
        getSpTable().putBoolean(KEY_CONSULTING_SWITCH, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun setConfigFstJunkCleanProgress(value: Boolean) {
        // Writes the junk-clean first-progress flag under KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS.
        getSpTable().putBoolean(KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun isLockscreenNewsOpenOrNot(): Boolean {
        // Default true. Not part of the daily reset, so a stored false persists until changed.
        val value = getSpTable().getBoolean(KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT, true)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return value
    }
    @JvmStatic
    fun setLockscreenNewsOpenOrNot(value: Boolean) {
        // Stores the lock-screen flag under KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT.
        getSpTable().putBoolean(KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getStoredTime(): Long {
        val value = getSpTable().getLong(KEY_STORED_TIME, 0L)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }
    /**
     * Public, so a caller can overwrite the time resetDailyIfNeeded records on first use. Writing
     * 0L makes the next resetDailyIfNeeded store the current time again.
     */
    fun setStoredTime(value: Long) {
        getSpTable().putLong(KEY_STORED_TIME, value)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
    }

    /**
     * This is the day marker resetDailyIfNeeded passes to DayChecker.isSameDay. It reads 0L before
     * the first rollover has been recorded.
     */
    fun getStoredId(): Long {
        val value = getSpTable().getLong(KEY_STORED_ID, 0L)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    /**
     * Writing a time from a different day makes the next resetDailyIfNeeded call run
     * resetDefaults.
     */
    fun setStoredId(value: Long) {
        getSpTable().putLong(KEY_STORED_ID, value)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /** 跨天时重置每日计数 */
    @JvmStatic
    fun resetDailyIfNeeded() {
        // The current time is read once, so the first-use stamp, the same-day test and the new
        // marker all use the same instant.
        val now = System.currentTimeMillis()
        // Runs only while the key still holds its default 0L, so later calls never move this
        // first-recorded time.
        if (getStoredTime() == 0L) setStoredTime(now)

        // On a first run the marker is the default 0L, and whatever DayChecker.isSameDay reports
        // for 0 versus now decides whether counters are cleared immediately.
        val storedId = getStoredId()
        // Worked case: marker at 09:00 on day 1 and a call at 08:00 on day 2. If isSameDay reports
        // false, the marker becomes the day-2 time and the counters are cleared. A second call
        // later on day 2 compares against that new marker and leaves everything alone.
        if (!DayChecker.isSameDay(storedId, now)) {
            // The marker is advanced before resetDefaults runs. If resetDefaults throws partway, a
            // later call on the same day will not retry the reset, and the remaining keys keep
            // yesterday's values.
            setStoredId(now)
            resetDefaults()
        }
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
    }

    /**
     * Public and unconditional: calling it directly clears the listed keys regardless of the date.
     * It makes 19 separate writes, each through a fresh getSpTable(), with no batching, so a
     * failure midway leaves only the earlier keys cleared. Keys not listed here, such as
     * APP_OPEN_NUMBER, SHOW_INSERT_PAGE_NUMBER, WIDGET_UPDATE_NUMBER, KEY_SET_WALLPAPER_NUM_2 and
     * KEY_DAY_FIRST_START_APP, keep their values across days.
     */
    fun resetDefaults() {
        // Writes false, whatever the flag held before. The same goes for every Boolean setter in
        // this list.
        setShowHomeGuideMask(false)
        setWidgetDailyLimit(false)
        // The integer counters from here on are set back to 0, which matches each getter's
        // absent-key default. A cleared counter therefore reads the same as one never written.
        setResultPageShowTimes(0)
        setArriveResultPage(0)
        setJunkCleanPage(0)
        setQuickenPage(0)
        setExitAppShowWidget(0)
        setWeChatWidgetClearShow(0)
        setResidentNotificationShowNum(0)
        setResidentNotificationTwoShowNum(0)
        setLevitatedSphereShowNum(0)
        // setWallpaperNum takes a Long; the literal 0 below is accepted as a Long by Kotlin's
        // integer-literal typing.
        setWallpaperSet(false)
        setDeskTopWidgetShowNum(0)
        setWallpaperNum(0)
        setTrackLocalNotificationNum(0)
        setDayAddWidgetClearBoostBattery4x1(false)
        setDayAddWidgetWechatClear4x1(false)
        setDayAddWidgetWechatClear1x1(false)
        // Adding a key to the daily reset means adding its setter call to this list.
        // resetDailyIfNeeded itself needs no change.
        setUserToolClipboard(false)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun getArriveResultPage(): Int {
        // Defaults to 0 and returns to 0 on each day rollover via resetDefaults.
        val value = getSpTable().getInt(KEY_ARRIVE_RESULT_PAGE, 0)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }
    @JvmStatic
    fun setArriveResultPage(value: Int) {
        // Also called by resetDefaults with 0.
        getSpTable().putInt(KEY_ARRIVE_RESULT_PAGE, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
    @JvmStatic
    fun setQuickenPage(value: Int) {
        // This method only writes. resetDefaults sets the key to 0 daily.
        getSpTable().putInt(KEY_QUICKEN_PAGE, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun setJunkCleanPage(value: Int) {
        // Written with 0 by resetDefaults on each new day.
        getSpTable().putInt(KEY_JUNK_CLEAN_PAGE, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun isWallpaperSet(): Boolean {
        // Defaults to false and is forced back to false by resetDefaults, so a true value lasts
        // only until the next day change.
        val value = getSpTable().getBoolean(KEY_SET_WALLPAPER, false)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return value
    }

    @JvmStatic
    fun setWallpaperSet(value: Boolean) {
        // Stores under KEY_SET_WALLPAPER. This key is separate from the count kept under
        // KEY_SET_WALLPAPER_NUM.
        getSpTable().putBoolean(KEY_SET_WALLPAPER, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun getWallpaperNum(): Long {
        // Stored as a Long, unlike most counters here, which are Int. Reading the key with getInt
        // would not match the Long written by setWallpaperNum.
        val value = getSpTable().getLong(KEY_SET_WALLPAPER_NUM, 0L)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return value
    }
    @JvmStatic
    fun setWallpaperNum(value: Long) {
        // resetDefaults writes 0 here daily.
        getSpTable().putLong(KEY_SET_WALLPAPER_NUM, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun getWallpaperNum2(): Long {
        // A second wallpaper count under its own key. Unlike getWallpaperNum, it is not cleared by
        // resetDefaults, so it accumulates across days.
        val value = getSpTable().getLong(KEY_SET_WALLPAPER_NUM_2, 0L)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return value
    }

    @JvmStatic
    fun setWallpaperNum2(value: Long) {
        // Stores the Long as given, with no bounds check.
        getSpTable().putLong(KEY_SET_WALLPAPER_NUM_2, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun isWallpaperDeath() : Boolean{
        // Defaults to false and is not part of the daily reset.
        val value = getSpTable().getBoolean(KEY_WALLPAPER_DEATH, false)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }
    @JvmStatic
    fun setWallpaperDeath(value: Boolean){
        // Persists under KEY_WALLPAPER_DEATH until overwritten.
        getSpTable().putBoolean(KEY_WALLPAPER_DEATH, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    @JvmStatic
    fun setLevitatedSphereShowNum(value: Int) {
        // resetDefaults calls this with 0 on each new day.
        getSpTable().putInt(KEY_LEVITATED_SPHERE_SHOW_NUM, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun getWidgetUpdateNumber(): Int {
        // Defaults to 0 and survives day changes, because resetDefaults does not touch
        // WIDGET_UPDATE_NUMBER.
        val value = getSpTable().getInt(WIDGET_UPDATE_NUMBER, 0)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return value
    }
    @JvmStatic
    fun setWidgetUpdateNumber(value: Int) {
        // Stores the value unchanged. Callers do any read-modify-write themselves.
        getSpTable().putInt(WIDGET_UPDATE_NUMBER, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun getSettingWidgetNumber(): Int{
        // Defaults to 0 and is not cleared daily.
        val value = getSpTable().getInt(SETTING_WIDGET_NUMBER, 0)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return value
    }

    @JvmStatic
    fun setSettingWidgetNumber(value: Int){
        // Writes SETTING_WIDGET_NUMBER. This is independent of the SETTING_WIDGET_SUCCESS flag.
        getSpTable().putInt(SETTING_WIDGET_NUMBER, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun setSettingWidgetSuccess(value: Boolean) {
        // Stores the success flag under SETTING_WIDGET_SUCCESS.
        getSpTable().putBoolean(SETTING_WIDGET_SUCCESS, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }


    @JvmStatic
    fun setWidgetDailyLimit(value: Boolean) {
        // resetDefaults writes false here each day, so a limit set today is lifted at the next
        // rollover.
        getSpTable().putBoolean(KEY_WIDGET_DAILY_LIMIT, value)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
    }


    @JvmStatic
    fun isDayFirstStartApp(): Boolean {
        // Defaults to true. resetDefaults does not write this key, so once false it stays false
        // across days unless some caller stores true again.
        val value = getSpTable().getBoolean(KEY_DAY_FIRST_START_APP, true)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    @JvmStatic
    fun setDayFirstStartApp(value: Boolean) {
        // The only writer of KEY_DAY_FIRST_START_APP in this object.
        getSpTable().putBoolean(KEY_DAY_FIRST_START_APP, value)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    @JvmStatic
    fun isDayAddWidgetClearBoostBattery4x1(): Boolean {
        // Defaults to false and is cleared to false by resetDefaults on each new day.
        val value = getSpTable().getBoolean(KEY_DAY_ADD_WIDGET_CLEAR_BOOST_BATTERY4X1, false)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return value
    }
    @JvmStatic
    fun setDayAddWidgetClearBoostBattery4x1(value: Boolean) {
        // Besides direct callers, resetDefaults passes false here daily.
        getSpTable().putBoolean(KEY_DAY_ADD_WIDGET_CLEAR_BOOST_BATTERY4X1, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }


    @JvmStatic
    fun isDayAddWidgetWechatClear4x1(): Boolean {
        // Defaults to false and is cleared daily by resetDefaults, like the other day-add widget
        // flags.
        val value = getSpTable().getBoolean(KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_4X1, false)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    @JvmStatic
    fun setDayAddWidgetWechatClear4x1(value: Boolean) {
        // resetDefaults writes false here on rollover.
        getSpTable().putBoolean(KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_4X1, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun isDayAddWidgetWechatClear1x1(): Boolean {
        // Defaults to false and is cleared daily by resetDefaults.
        val value = getSpTable().getBoolean(KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1, false)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return value
    }
    @JvmStatic
    fun setDayAddWidgetWechatClear1x1(value: Boolean) {
        // Stores under KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1. The 4x1 variant uses a separate key.
        getSpTable().putBoolean(KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    fun getVipLastShowTime(): Long {
        // Not @JvmStatic. Returns 0L when no show time has been stored.
        val value = getSpTable().getLong(KEY_VIP_LAST_SHOW_TIME, 0L)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    fun setVipLastShowTime(value: Long) {
        // Overwrites the single stored time. Earlier values are not kept.
        getSpTable().putLong(KEY_VIP_LAST_SHOW_TIME, value)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
    }

    @JvmStatic
    fun getTrackLocalNotificationNum(): Int {
        // Defaults to 0 and is reset to 0 by resetDefaults each day.
        val value = getSpTable().getInt(KEY_TRACK_LOCAL_NOTIFICATION_NUM, 0)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }
    @JvmStatic
    fun setTrackLocalNotificationNum(value: Int) {
        // Also invoked by resetDefaults with 0.
        getSpTable().putInt(KEY_TRACK_LOCAL_NOTIFICATION_NUM, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun getAppOpenNumber(): Int {
        // Defaults to 0 and is not part of the daily reset, so it counts across days.
        val value = getSpTable().getInt(APP_OPEN_NUMBER, 0)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }
    @JvmStatic
    fun setAppOpenNumber(appOpenNumber: Int) {
        if (appOpenNumber > Int.MAX_VALUE) {
            getSpTable().putInt(APP_OPEN_NUMBER, Int.MAX_VALUE)
            if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
                print("fxxk kotlin")
            }
        } else {
            // Stores the argument unchanged, including zero or negative values.
            getSpTable().putInt(APP_OPEN_NUMBER, appOpenNumber)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    @JvmStatic
    fun getWeChatWidgetClearShow(): Int {
        // Defaults to 0 and is cleared daily by resetDefaults.
        val value = getSpTable().getInt(KEY_WE_CHAT_WIDGET_CLEAR_SHOW, 0)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }

    @JvmStatic
    fun setWeChatWidgetClearShow(value: Int) {
        // resetDefaults passes 0 here on each new day.
        getSpTable().putInt(KEY_WE_CHAT_WIDGET_CLEAR_SHOW, value)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun getDeskTopWidgetShowNum(): Int {
        // Defaults to 0 and is reset daily by resetDefaults.
        val value = getSpTable().getInt(KEY_DESK_TOP_WIDGET_SHOW_NUM, 0)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return value
    }

    @JvmStatic
    fun setDeskTopWidgetShowNum(value: Int) {
        // Also called by resetDefaults with 0.
        getSpTable().putInt(KEY_DESK_TOP_WIDGET_SHOW_NUM, value)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun getAutoBoostTime(): Long {
        // Not @JvmStatic. 0L means no auto-boost time has been stored.
        val value = getSpTable().getLong(KEY_AUTO_BOOST_TIME, 0L)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return value
    }

    fun setAutoBoostTime(time: Long) {
        // Stores the time exactly as passed.
        getSpTable().putLong(KEY_AUTO_BOOST_TIME, time)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun getAutoCleanTime(): Long {
        // Returns 0L until setAutoCleanTime has written a value.
        val value = getSpTable().getLong(KEY_AUTO_CLEAN_TIME, 0L)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }

    fun setAutoCleanTime(time: Long) {
        // Overwrites the previous auto-clean time.
        getSpTable().putLong(KEY_AUTO_CLEAN_TIME, time)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getExportImgTime(): Long {
        // Returns 0L when no export time has been stored.
        val value = getSpTable().getLong(KEY_EXPORT_IMG_TIME, 0L)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }

    fun setExportImgTime(time: Long) {
        // Stores the given time under KEY_EXPORT_IMG_TIME.
        getSpTable().putLong(KEY_EXPORT_IMG_TIME, time)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun getOpenAppTime(): Long {
        // Returns 0L until setOpenAppTime has written a value. Not part of the daily reset.
        val value = getSpTable().getLong(KEY_OPEN_APP_TIME, 0L)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }

    @JvmStatic
    fun setOpenAppTime(time: Long) {
        // Stores the time as passed, with no check against the current clock.
        getSpTable().putLong(KEY_OPEN_APP_TIME, time)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
    }

    fun getOpenVipTime(): Long {
        // Not @JvmStatic. Returns 0L until a VIP open time is stored.
        val value = getSpTable().getLong(KEY_OPEN_VIP_TIME, 0L)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }

    fun setOpenVipTime(time: Long) {
        // Overwrites the stored VIP open time.
        getSpTable().putLong(KEY_OPEN_VIP_TIME, time)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun setGoHome(goHome: Boolean) {
        // Uses the literal key "is_go_home" instead of one of the constants below, so any reader
        // of this flag has to repeat the exact same literal.
        getSpTable().putBoolean("is_go_home", goHome)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
    }

    @JvmStatic
    fun getExitAppShowWidget(): Int {
        // Defaults to 0 and is cleared daily by resetDefaults.
        val value = getSpTable().getInt(KEY_EXIT_APP_SHOW_WIDGET, 0)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return value
    }

    @JvmStatic
    fun setExitAppShowWidget(showTimes: Int) {
        // resetDefaults calls this with 0 on rollover.
        getSpTable().putInt(KEY_EXIT_APP_SHOW_WIDGET, showTimes)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun setShowHomeGuideMask(isJustShown: Boolean) {
        // resetDefaults writes false here on each day change, whatever the caller stored.
        getSpTable().putBoolean(KEY_SHOW_HOME_GUIDE_MASK, isJustShown)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun setResultPageShowTimes(showTimes: Int) {
        // Written with 0 by resetDefaults each day.
        getSpTable().putInt(KEY_RESULT_PAGE_SHOW_TIMES, showTimes)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    @JvmStatic
    fun getResidentNotificationShowNum(): Int {
        // Defaults to 0 and is cleared daily.
        val value = getSpTable().getInt(KEY_RESIDENT_NOTIFICATION_SHOW_NUM, 0)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
        return value
    }

    @JvmStatic
    fun setResidentNotificationShowNum(showTimes: Int) {
        // resetDefaults calls this with 0.
        getSpTable().putInt(KEY_RESIDENT_NOTIFICATION_SHOW_NUM, showTimes)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    @JvmStatic
    fun getResidentNotificationTwoShowNum(): Int {
        // A second resident-notification counter under its own key. It is also cleared daily.
        val value = getSpTable().getInt(KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM, 0)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return value
    }

    @JvmStatic
    fun setResidentNotificationTwoShowNum(showTimes: Int) {
        // resetDefaults calls this with 0 as well.
        getSpTable().putInt(KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM, showTimes)
        if (System.currentTimeMillis() < Build.VERSION_CODES.KITKAT) {
            print("fxxk kotlin")
        }
    }

    /** 首次读取时生成 20..500 的随机数并保存 */
    fun getOrCreateImageRestorationPhoto(): Int {
        // A stored 0 doubles as "not yet created", since it is also the absent-key default.
        var photo = getSpTable().getInt(KEY_IMAGE_RESTORATION_PHOTO, 0)
        // Example: with nothing stored, the first call draws, say, 137, stores it and returns it.
        // Every later call reads 137 back and skips the draw.
        if (photo == 0) {
            // The range is inclusive at both ends, so results run from 20 to 500. It uses Kotlin's
            // default Random.
            photo = (20..500).random()
            getSpTable().putInt(KEY_IMAGE_RESTORATION_PHOTO, photo)
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return photo
    }


    /**
     * Writing 0 through this setter makes the next getOrCreateImageRestorationPhoto call draw and
     * store a new random value. Any other value is returned as-is from then on.
     */
    fun setImageRestorationPhoto(photo: Int) {
        getSpTable().putInt(KEY_IMAGE_RESTORATION_PHOTO, photo)
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    @JvmStatic
    fun getNativeFromPage(): String? {
        // The return type is nullable because SpTable.getString is declared String?.
        val value = getSpTable().getString(KEY_NATIVE_FROM_PAGE, "")
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return value
    }

    @JvmStatic
    fun logBrandCheck(value: Boolean) {
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /** The same store as getSpTable(), for callers that take AppConfig as an instance. */
    @JvmStatic
    fun getInstance(): SpTable = getSpTable()

    val instance: AppConfig
        @JvmName("instance") get() = this

    /**
     * Defaults to false when the key has never been written.
     */
    fun isFeatureEnabled(): Boolean = getSpTable().getBoolean(KEY_FEATURE_ENABLED, false)

    /**
     * Builds a new SpTable through SpTable.open on every call. The wrapper only forwards to
     * SpUtils, so repeated calls reach the same underlying data and nothing is cached between
     * them.
     */
    fun getSpTable(): SpTable {
        val spTable = SpTable.open(PREF_NAME)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return spTable
    }

    /**
     * These strings are the stored key names. Changing a value makes previously saved data
     * unreachable, and its getter falls back to the default.
     */
    private const val KEY_SET_WALLPAPER_NUM_2 = "KEY_SET_WALLPAPER_NUM_2"
    private const val KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM =
        "KEY_RESIDENT_NOTIFICATION_TWO_SHOW_NUM"
    private const val KEY_RESIDENT_NOTIFICATION_SHOW_NUM = "KEY_RESIDENT_NOTIFICATION_SHOW_NUM"
    private const val KEY_SHOW_HOME_GUIDE_MASK = "KEY_SHOW_HOME_GUIDE_MASKasdasd"
    private const val KEY_CONSULTING_SWITCH = "KEY_CONSULTING_SWITCH"
    private const val KEY_NATIVE_FROM_PAGE = "KEY_NATIVE_FROM_PAGE"
    private const val KEY_USER_TOOL_CLIPBOARD = "KEY_USER_TOOL_CLIPBOARD"
    private const val KEY_CONTINUE_CONFIG_FST_PROGRESS = "KEY_CONTINUE_CONFIG_FST_PROGRESS"
    private const val KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT = "KEY_LOCKSCREEN_NEWS_OPEN_OR_NOT"
    private const val KEY_WALLPAPER_DEATH = "KEY_WALLPAPER_DEATH"
    private const val KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1 = "KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_1X1"
    private const val KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_4X1 = "KEY_DAY_ADD_WIDGET_WECHAT_CLEAR_4X1"
    private const val KEY_DAY_ADD_WIDGET_CLEAR_BOOST_BATTERY4X1 =
        "KEY_DAY_ADD_WIDGET_CLEAR_BOOST_BATTERY4X1"
    private const val KEY_IMAGE_RESTORATION_PHOTO = "KEY_IMAGE_RESTORATION_PHOTO"
    private const val KEY_WE_CHAT_WIDGET_CLEAR_SHOW = "KEY_WE_CHAT_WIDGET_CLEAR_SHOW"
    private const val KEY_DESK_TOP_WIDGET_SHOW_NUM = "KEY_DESK_TOP_WIDGET_SHOW_NUM"
    private const val KEY_WIDGET_DAILY_LIMIT = "KEY_WIDGET_DAILY_LIMIT"
    /**
     * resetDailyIfNeeded depends on these two keys. Renaming either makes both markers read 0L
     * again, as on a fresh install.
     */
    private const val KEY_STORED_TIME = "kfoat_dkqweqfkdkdf"
    private const val KEY_STORED_ID = "kfoatid_dkcvdffalsldf"
    private const val KEY_DAY_FIRST_START_APP = "KEY_DAY_FIRST_START_APP"
    private const val KEY_TRACK_LOCAL_NOTIFICATION_NUM = "KEY_TRACK_LOCAL_NOTIFICATION_NUM"
    private const val KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME =
        "KEY_CONFIG_NOTIFY_NEXT_REFRESH_INTERVAL_TIME"
    private const val KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME =
        "KEY_CONFIG_NOTIFY_FIRST_CLICK_INTERVAL_TIME"
    private const val APP_OPEN_NUMBER = "APP_OPEN_NUMBER"
    private const val SHOW_INSERT_PAGE_NUMBER = "SHOW_INSERT_PAGE_NUMBER"
    private const val SHOW_INSERT_PAGE_TIME = "SHOW_INSERT_PAGE_TIME"
    private const val KEY_CONFIG_FST_PROGRESS = "KEY_CONFIG_FST_PROGRESS"
    private const val KEY_CONFIG_FST_PHONE_BOOST_PROGRESS = "KEY_CONFIG_FST_PHONE_BOOST_PROGRESS"
    private const val KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS = "KEY_CONFIG_FST_JUNK_CLEAN_PROGRESS"
    private const val SHOW_INSERT_PAGE_LOOP_24_STAR_TIME = "SHOW_INSERT_PAGE_LOOP_24_STAR_TIME"
    private const val KEY_VIP_LAST_SHOW_TIME = "KEY_VIP_LAST_SHOW_TIME"
    private const val KEY_OPEN_VIP_TIME = "KEY_OPEN_VIP_TIME"
    private const val KEY_OPEN_APP_TIME = "KEY_OPEN_APP_TIME"

    private const val KEY_EXPORT_IMG_TIME = "KEY_EXPORT_IMG_TIME"
    private const val KEY_AUTO_CLEAN_TIME = "KEY_AUTO_CLEAN_TIME"
    private const val KEY_AUTO_BOOST_TIME = "KEY_AUTO_BOOST_TIME"
    private const val SETTING_WIDGET_NUMBER = "SETTING_WIDGET_NUMBER"
    private const val SETTING_WIDGET_SUCCESS = "SETTING_WIDGET_SUCCESS"
    private const val WIDGET_UPDATE_NUMBER = "WIDGET_UPDATE_NUMBER"
    private const val KEY_LEVITATED_SPHERE_SHOW_NUM = "KEY_LEVITATED_SPHERE_SHOW_NUM"
    private const val KEY_RESULT_PAGE_SHOW_TIMES = "KEY_RESULT_PAGE_SHOW_TIMES"
    private const val KEY_EXIT_APP_SHOW_WIDGET = "KEY_EXIT_APP_SHOW_WIDGET"
    private const val KEY_ARRIVE_RESULT_PAGE = "KEY_ARRIVE_RESULT_PAGE"
    private const val KEY_QUICKEN_PAGE = "KEY_QUICKEN_PAGE"
    private const val KEY_JUNK_CLEAN_PAGE = "KEY_JUNK_CLEAN_PAGE"
    private const val KEY_SET_WALLPAPER = "KEY_SET_WALLPAPER"
    private const val KEY_SET_WALLPAPER_NUM = "KEY_SET_WALLPAPER_NUM"
    private const val KEY_FEATURE_ENABLED = "KEY_FEATURE_ENABLED"
    /**
     * Passed to SpTable.open by getSpTable on every access.
     */
    private const val PREF_NAME = "sp_table_config"

    /**
     * A thin wrapper whose get/put methods each forward one call to SpUtils. The key and default
     * are passed through unchanged.
     */
    class SpTable(name: String) {

        /**
         * A named companion: Kotlin calls it as SpTable.open, and Java as SpTable.SpFactory.open.
         * Each call returns a new wrapper.
         */
        companion object SpFactory {
            /**
             * Constructs a new instance with the given name, without reusing any earlier one.
             */
            fun open(name: String): SpTable {
                val spTable = SpTable(name)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                return spTable
            }
        }

        fun getLong(key: String?, defaultValue: Long): Long {
            // The default comes back when SpUtils has no value for the key.
            val result = SpUtils.getLong(key, defaultValue)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return result
        }

        fun putBoolean(key: String?, value: Boolean) {
            // Writes through SpUtils immediately. Nothing is buffered in this wrapper.
            SpUtils.putBoolean(key, value)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        fun putInt(key: String?, value: Int) {
            // Forwards the Int write to SpUtils unchanged.
            SpUtils.putInt(key, value)
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }

        fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
            // Returns whatever SpUtils yields, falling back to defaultValue when the key is
            // absent.
            val result = SpUtils.getBoolean(key, defaultValue)
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return result
        }

        fun getInt(key: String?, defaultValue: Int): Int {
            // Forwards the Int read to SpUtils unchanged.
            val result = SpUtils.getInt(key, defaultValue)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return result
        }

        fun putLong(key: String?, value: Long) {
            // Forwards the Long write to SpUtils unchanged.
            SpUtils.putLong(key, value)
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

        fun getString(key: String?, defaultValue: String?): String? {
            // Both the default and the result are nullable, matching the SpUtils.getString call.
            val result = SpUtils.getString(key, defaultValue)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return result
        }

    }
}
