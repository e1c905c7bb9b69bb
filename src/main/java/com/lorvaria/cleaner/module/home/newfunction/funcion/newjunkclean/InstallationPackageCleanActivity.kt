/*
 * Drives the installation-package clean screen: storage permission is settled first, then the scan
 * result view is shown, and confirming a selection either plays the clean animation at once or
 * checks membership over the network first. A selection goes from the scan view's callback into
 * garbageItems, cacheItems and mSize, then into the ViewModel through bindItems, and then the
 * Lottie animation plays. When that animation's enter callback fires, openResultPage launches the
 * result page and finishes this activity. onActivityResult picks the flow back up after the VIP
 * page (request 898), the all-files settings screen or the folder picker.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.network.response.IResponse
import com.lorvaria.base.CommonApp
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.base.dialog.PaySuccessDialog
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.base.utils.permission.RequestPermissionUtil
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.VipBean
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model.NewJunkCleanViewModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView2
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.android.synthetic.main.activity_new_junk_clean2.*
import kotlin.jvm.JvmField
import kotlin.random.Random
import unnamed.AdReporter
import unnamed.ApiConfig
import unnamed.AppConstants
import unnamed.AppUtils2
import unnamed.ComponentRegistry
import unnamed.EventLogger
import unnamed.EventTracker
import unnamed.HttpClientHolder
import unnamed.KillRecorder
import unnamed.Navigator
import unnamed.NetworkState
import unnamed.PageTracker
import unnamed.PermissionChecks
import unnamed.PermissionDialog
import unnamed.PushSource
import unnamed.RuleChecker
import unnamed.RuntimeFlags
import unnamed.SensorsHelper
import unnamed.SizeFormatter
import unnamed.SizeSource
import unnamed.SourceTracker
import unnamed.SpUtils
import unnamed.StorageAccess
import unnamed.StorageUtils
import unnamed.StringDecryptor
import unnamed.TimeStore
import unnamed.TrackUtils
import unnamed.UrlUtils

@Route(path = "/boost/InstallationPackageCleanActivity")
class InstallationPackageCleanActivity : BaseActivity(), View.OnClickListener {

    /**
     * Passed to SourceTracker.setSource in onCreate.
     */
    @SuppressLint("WrongConstant")
    @JvmField
    @Autowired
    var sourceType = 0

    /**
     * Set only by readNotificationFlag; when true, openResultPage uses a fixed decrypted path
     * instead of asking StorageUtils for the selected one.
     */
    private var isFromNotification = false

    /**
     * onCreate overwrites this with a boolean intent extra that defaults to false. When true,
     * openResultPage skips the TimeStore timestamp and the EventLogger flag, and the value is also
     * handed to the scan finish view.
     */
    @JvmField
    @Autowired(name = "isGuideGo")
    var mIsGuideGo = false

    /**
     * Forwarded unchanged as the last argument of NewResultPageActivity.launch.
     */
    @JvmField
    @Autowired
    var showResultAd = false

    /**
     * Filled from the scan view callback only on the agreed path; submitCleanResult proceeds only
     * when both this and cacheItems are non-null.
     */
    var garbageItems: MutableList<OneLevelGarbageInfo>? = null

    var cacheItems: MutableList<OneLevelGarbageInfo>? = null

    /**
     * Holds the most recently built dialog; each permission branch replaces it with a new
     * instance.
     */
    private var permissionDialog: PermissionDialog? = null
    /**
     * Checked as a set with PermissionChecks.hasAll once RequestPermissionUtil calls back.
     */
    private val storagePermissions = arrayOf(
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")
    )

    /**
     * Assigned in openResultPage just before it is passed to the result page.
     */
    private var storagePath = ""
    /**
     * Captured when the activity is constructed, before any cleaning, so openResultPage can track
     * it next to a fresh reading of the same source; for a pair ("12.3", "GB") the tracked text is
     * "12.3GB".
     */
    private var freeSpace = SizeFormatter.toSizeParts(SizeSource.currentSource())

    @JvmField
    @Autowired
    var isFromShortcut: Boolean? = false

    @JvmField
    @Autowired
    var entryPosition: Int = -1

    /**
     * -1 means nothing has been selected yet; submitCleanResult requires a value above 0, so an
     * unset or zero-byte selection only shows a toast.
     */
    var mSize: Long = -1

    /**
     * setContentView must run before initViews, because setupListeners and stopAnimations reach
     * the views through the synthetic layout accessors.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewResultPageActivity.resultPageMode = 0
        setContentView(R.layout.activity_new_junk_clean2)
        Navigator.handleIntent(intent)
        // Replaces whatever value was injected into mIsGuideGo, using false when the extra is
        // absent.
        mIsGuideGo = intent.getBooleanExtra(StringDecryptor.decrypt(""), false)
        readNotificationFlag(intent)
        initViews()
        initData()
        // Marks the launch as coming from a shortcut when the extra is non-empty and contains a
        // decrypted marker; an absent extra leaves the field unchanged.
        intent.getStringExtra(StringDecryptor.decrypt(""))?.let {
            if (!TextUtils.isEmpty(it) && it.contains(StringDecryptor.decrypt(""))) {
                isFromShortcut = true
            }
        }
        SourceTracker.setSource(sourceType)
        SourceTracker.setSource(sourceType)
        PushSource.setFrom(intent?.getStringExtra(StringDecryptor.decrypt("")))
        TrackUtils.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        (intent?.getStringExtra(AppConstants.EXTRA_FROM) == AppConstants.FROM_NOTIFICATION).takeIf { it }
            ?.let {
                // Runs only when the from extra equals FROM_NOTIFICATION: it sets the tab to 7,
                // tracks the launch, and removes the notification that led here.
                ComponentRegistry.getInstance().config.setTab(7)
                TrackUtils.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                // Cancels by the fixed AppConstants.NOTIFICATION_ID, so the notification does not
                // stay in the shade after it has been used.
                NotificationManagerCompat.from(this)
                    .cancel(AppConstants.NOTIFICATION_ID)

                TrackUtils.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
    }

    /**
     * 创建页面
     */
    private fun initViews() {//申请权限
        // The scan result view appears only when this permission flow ends in showScanFinishView,
        // so the list is never shown before storage access has been checked.
        requestStoragePermission()

        //点击事件监听
        setupListeners()

        //客服
        setupCustomerService()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
    }

    /**
     * 点击事件监听
     */
    private fun setupListeners() {
        // Branches on the agreement flag. When agreed, the selection is stored and goes through
        // the membership check over the network. Otherwise the display sizes are written, items
        // are bound if permission is granted, and the animation plays at once with no membership
        // check.
        junk_clean_scan_finish_view.setClickCallback(object :
            NewJunkScanFinishView2.ClickCallback {
            override fun onSelectionChanged(
                selectSize: Long,
                selectedGarbage: MutableList<OneLevelGarbageInfo>,
                selectedCache: MutableList<OneLevelGarbageInfo>
            ) {
                if (ComponentRegistry.getInstance().config.isAgreed) {
                    mSize = selectSize
                    this@InstallationPackageCleanActivity.garbageItems = selectedGarbage
                    this@InstallationPackageCleanActivity.cacheItems = selectedCache
                    checkVipThreshold()
                } else {
                    // Writes the shared companion pairs that openResultPage later concatenates for
                    // tracking and for the result page text.
                    sizeDisplay = SizeFormatter.formatSizeParts(selectSize)
                    otherSizeDisplay = SizeFormatter.toSizeParts(selectSize)
                    // Without this permission the animation and result page still run, but the
                    // ViewModel receives no items.
                    if (PermissionChecks.isGranted(this@InstallationPackageCleanActivity, StringDecryptor.decrypt(""))) {
                        getViewModel(this@InstallationPackageCleanActivity).bindItems(selectedGarbage, selectedCache)
                    }
                    showCleanAnimation()

                    TrackUtils.track(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                    )
                }
            }
        })

        //点击顶部的返回按钮
        icon_white_back.setOnClickListener {
            // The back icon and the title both go through onClick, so the finish and tracking
            // steps live in one place.
            onClick(it)
        }
        tv_title.setOnClickListener {
            onClick(it)
        }

        //动画结束后跳转结果页面
        lottie_junk_cleaning.setEnterCallback(object : NewJunkCleanLottieView.EnterCallback {
            // Animation end is the only path to the result page, and openResultPage finishes this
            // activity.
            override fun onEnter() {
                openResultPage()
            }
        })
    }

    /**
     * 检查VIP阈值状态
     */
    private fun checkVipThreshold() {
        // On success, a threshold-status response that also matches the rule goes to
        // checkVipAndRoute, and any other response submits directly. A failure also goes to
        // checkVipAndRoute. When offline, fetchVipInfo returns before the request, so neither
        // callback runs.
        TrackUtils.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        fetchVipInfo(object : IResponse<VipBean> {
            override fun onSuccess(response: VipBean?) {
                // A null response runs neither branch, so nothing happens until the user confirms
                // again.
                response?.let {
                    //如果会员状态为阈值内
                    if (it.isThresholdStatus && RuleChecker.match(
                            RuleChecker.currentState(),
                            StringDecryptor.decrypt("")
                        )
                    ) {
                        checkVipAndRoute()
                    } else {
                        submitCleanResult()
                    }
                }
            }

            // A failed threshold request is handled as if membership must be verified, rather than
            // letting the clean go ahead.
            override fun onFailure(code: String?, msg: String?) {
                checkVipAndRoute()
            }
        })
    }

    /**
     * 检查VIP并路由
     */
    private fun checkVipAndRoute() {
        // Local mode or a debug build skips the network check and cleans straight away.
        if (AppUtils2.isLocalMode(this) || RuntimeFlags.isDebugBuild()) {
            submitCleanResult()
        } else {
            fetchVipInfoOnce(object : IResponse<VipBean> {
                override fun onSuccess(response: VipBean) {
                    LogUtils.d(
                        StringDecryptor.decrypt("") + JSON.toJSONString(
                            response
                        )
                    )
                    // Updates the global member flag before branching, so code elsewhere that
                    // reads AppConstants.isMember sees the fresh result.
                    AppConstants.isMember = response.isMember || response.permanentMember

                    if (response.isMember || response.permanentMember) {
                        submitCleanResult()
                    } else {
                        navigateToVipPage()
                    }
                }

                // Any failure of the membership request sends the user to the VIP page.
                override fun onFailure(code: String, msg: String) {
                    LogUtils.d(StringDecryptor.decrypt("") + msg + StringDecryptor.decrypt("") + code)
                    navigateToVipPage()
                }
            })
        }
    }

    /**
     * 提交清理结果
     */
    private fun submitCleanResult() {
        // Example: before any selection mSize is -1, so only the toast appears. With 5000 bytes
        // selected and both lists stored, the sizes are formatted and the animation plays.
        if (mSize > 0 && garbageItems != null && cacheItems != null) {
            sizeDisplay = SizeFormatter.formatSizeParts(mSize)
            otherSizeDisplay = SizeFormatter.toSizeParts(mSize)
            if (PermissionChecks.isGranted(this, StringDecryptor.decrypt(""))) {
                // The guard above checked both lists for null; items are bound only while the
                // permission is granted.
                getViewModel(this).bindItems(garbageItems!!, cacheItems!!)
            }
            showCleanAnimation()
        } else {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
        }
    }

    /**
     * 进入VIP页面
     */
    private fun navigateToVipPage() {
        // Appends a decrypted suffix to the VIP page URL and encodes it before passing it to the
        // route. Request code 898 brings the user back through onActivityResult to checkVipStatus.
        val url = ApiConfig.VIP_PAGE_URL + StringDecryptor.decrypt("")
        val v = UrlUtils.encode(url)
        ARouter.getInstance().build(StringDecryptor.decrypt("")).withString(StringDecryptor.decrypt(""), v)
            .withTransition(
                R.anim.pop_show,
                R.anim.pop_hidden
            ).navigation(this, 898)
    }

    /**
     * 获取ViewModel
     */
    private fun getViewModel(owner: ViewModelStoreOwner): NewJunkCleanViewModel {
        // ViewModelProvider returns the same instance for the same owner, so both bindItems call
        // sites feed one ViewModel.
        return ViewModelProvider(owner).get(
            NewJunkCleanViewModel::class.java
        )
    }

    /**
     * 显示清理动画
     */
    private fun showCleanAnimation() {
        // Shows the animation overlay and starts playback; the view's enter callback then leads to
        // openResultPage.
        PageTracker.trackPage(TAG, StringDecryptor.decrypt(""))
        clean_animation.visibility = View.VISIBLE
        lottie_junk_cleaning.play()
    }

    /**
     * 显示扫描完成页面
     */
    private fun showScanFinishView() {
        // Reached from several permission paths, both in checkStoragePermission and in
        // onActivityResult.
        PushSource.report(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))

        junk_clean_scan_finish_view.showResult(this@InstallationPackageCleanActivity, mIsGuideGo)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the back icon and the title finish the screen; every click is still passed to the
        // Sensors click tracker afterwards.
        if (v?.id == R.id.icon_white_back || v?.id == R.id.tv_title) {
            finish()
            AppConstants.isBackPressed = false
            EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * The launching intent's extras are checked again on every resume, so these syncs and
     * navigations repeat each time the screen returns to the foreground with that intent.
     */
    override fun onResume() {
        super.onResume()
        if (intent.getStringExtra(StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
            SpUtils.putBoolean(StringDecryptor.decrypt(""), true)
            SensorsHelper.getInstance().syncConfig()
            Navigator.onResumeSync()
        }

        // The int extra defaults to -1, so only the values 2 and 3 open a page.
        if (intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 2) {
            Navigator.openPage(StringDecryptor.decrypt(""))
        } else if (intent.getIntExtra(StringDecryptor.decrypt(""), -1) == 3) {
            Navigator.openPage(StringDecryptor.decrypt(""))
        }

        if (intent.getStringExtra(StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
            Navigator.openHome()
        } else if (intent.getStringExtra(StringDecryptor.decrypt("")) == StringDecryptor.decrypt("")) {
            Navigator.openSettings()
        }
    }

    /**
     * Animations stop before super.onDestroy, while the views are still attached.
     */
    override fun onDestroy() {
        stopAnimations()
        super.onDestroy()
        PageTracker.trackPage(TAG, StringDecryptor.decrypt(""))
    }

    /**
     * finish and onDestroy both call stopAnimations, so on a normal exit the view stop and reset
     * methods run twice. The result-showing flag is cleared after super.finish.
     */
    override fun finish() {
        stopAnimations()
        super.finish()
        NewResultPageActivity.isResultShowing = false
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
    }
    /**
     * 停止所有动画
     */
    private fun stopAnimations() {
        lottie_junk_cleaning.stop()
        junk_clean_scan_finish_view.resetAnimation()
    }

    /**
     * 设置客服
     */
    fun setupCustomerService() {
        if (!ComponentRegistry.getInstance().config.isAgreed) return
        findViewById<ImageView>(R.id.ivCustomerService2).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivCustomerService2).setOnClickListener {
            // Records the customer service entry and then resets Navigator flags.
            KillRecorder.record(AppConstants.CUSTOMER_SERVICE_ENTRY, "", true, false, true, true, false)
            Navigator.resetFlags()
        }
    }
    /**
     * 申请存储权限
     */
    private fun requestStoragePermission() {
        // The callback gets no result, so the code checks all storage permissions itself. If any
        // is missing, a toast shows and the scan view never appears.
        RequestPermissionUtil.requestPermission(this) {
            if (PermissionChecks.hasAll(
                    CommonApp.instance.context,
                    storagePermissions
                )
            ) {
                checkStoragePermission()
            } else {
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }
        }
    }
    /**
     * 检查存储权限
     */
    private fun checkStoragePermission() {
        // Below Android R the scan view shows at once. On R and above, holding both all-files
        // access and StorageAccess file access shows it too. Without all-files access, a dialog
        // leads to the all-files settings, and cancelling only shows a toast. Missing file access
        // while the saved flag is false leads to app settings, where cancelling still continues.
        // Any other case continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager() && StorageAccess.hasFileAccess(this)) {
                showScanFinishView()
                return
            }
            if (!Environment.isExternalStorageManager()) {
                permissionDialog = PermissionDialog(this, StringDecryptor.decrypt("")).apply {
                    setListener(object : PermissionDialog.Listener {
                        override fun onConfirm() {
                            StorageAccess.openFileAccessSettings(this@InstallationPackageCleanActivity)
                        }

                        override fun onCancel() {
                            ToastUtils.showShort(StringDecryptor.decrypt(""))
                        }
                    })
                }
                permissionDialog?.show()
            } else if (!StorageAccess.hasFileAccess(this) && !SpUtils.getBoolean(
                    StringDecryptor.decrypt(""),
                    false
                )
            ) {
                permissionDialog =
                    PermissionDialog(this, StringDecryptor.decrypt("")).apply {
                        setListener(object : PermissionDialog.Listener {
                            override fun onConfirm() {
                                StorageAccess.openAppSettings(this@InstallationPackageCleanActivity)
                            }

                            override fun onCancel() {
                                showScanFinishView()
                            }
                        })
                    }
                permissionDialog?.show()
            } else {
                showScanFinishView()
            }
        } else {
            showScanFinishView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 898 matches the request code used in navigateToVipPage.
        if (requestCode == 898/*VIP* 请求码*/) {
            checkVipStatus()
        } else if (requestCode == StorageAccess.REQUEST_ALL_FILES) {
            // If all-files access is still not granted on return, nothing happens and the screen
            // stays without the scan view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    // Mirrors the second branch of checkStoragePermission: missing file access
                    // while the saved flag is false offers app settings, and cancelling still
                    // shows the scan view.
                    if (!StorageAccess.hasFileAccess(this) && !SpUtils.getBoolean(
                            StringDecryptor.decrypt(""),
                            false
                        )
                    ) {
                        permissionDialog =
                            PermissionDialog(this, StringDecryptor.decrypt("")).apply {
                                setListener(object : PermissionDialog.Listener {
                                    override fun onConfirm() {
                                        StorageAccess.openAppSettings(this@InstallationPackageCleanActivity)
                                    }

                                    override fun onCancel() {
                                        showScanFinishView()
                                    }
                                })
                            }
                        permissionDialog?.show()
                    } else {
                        showScanFinishView()
                    }
                }
            }
        } else if (requestCode == StorageAccess.REQUEST_FOLDER) {
            // A returned folder URI is persisted for read and write. The flag is saved and the
            // scan view shown even when no data came back.
            data?.let {
                if (it.data != null) {
                    contentResolver.takePersistableUriPermission(
                        it.data!!,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )
                }
            }
            SpUtils.putBoolean(StringDecryptor.decrypt(""), true)
            showScanFinishView()
        }
    }
    /**
     * 检查VIP状态
     */
    private fun checkVipStatus() {
        // Called after returning from the VIP page. A member sees the pay success dialog, and
        // closing it resumes submitCleanResult with the stored selection. A non-member or a
        // failure only sees a toast, and the flow ends there.
        fetchVipInfoOnce(object : IResponse<VipBean> {
            override fun onSuccess(response: VipBean) {
                LogUtils.d(StringDecryptor.decrypt("") + JSON.toJSONString(response))
                AppConstants.isMember = response.isMember || response.permanentMember

                if (response.isMember || response.permanentMember) {
                    val dialog = PaySuccessDialog(this@InstallationPackageCleanActivity)
                    dialog.setCloseCallback(object : PaySuccessDialog.CloseCallback {
                        override fun close() {
                            submitCleanResult()
                        }
                    })
                    dialog.show()
                } else {
                    ToastUtils.showShort(StringDecryptor.decrypt(""))
                }
            }

            override fun onFailure(code: String, msg: String) {
                LogUtils.d(StringDecryptor.decrypt("") + msg + StringDecryptor.decrypt("") + code)
                ToastUtils.showShort(StringDecryptor.decrypt(""))
            }
        })
    }

    /**
     * super.onBackPressed is not called; the back key does the same bookkeeping as the back icon
     * and then finishes.
     */
    override fun onBackPressed() {
        AppConstants.isBackPressed = false
        EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        finish()
    }
    /**
     * 打开结果页面
     */
    private fun openResultPage() {
        // The animation callback can arrive after the activity has begun finishing, and this guard
        // stops the result page from launching twice.
        if (isFinishing || isDestroyed) return

        if (!mIsGuideGo) {
            // The last-show timestamp is recorded only outside the guide flow.
            TimeStore.getInstance().setLastShow(System.currentTimeMillis())
        }
        AdReporter.reportApp(CommonApp.instance.application)
        storagePath =
            if (isFromNotification) 
                StringDecryptor.decrypt("")
            else 
                StorageUtils.getSelectedPath(applicationContext, StringDecryptor.decrypt(""))
        // A fresh reading of the same source as freeSpace, so the tracking event carries the
        // before and after text together with the cleaned size.
        val size = SizeFormatter.toSizeParts(SizeSource.currentSource())
        val freeSpaceText = freeSpace.first + freeSpace.second

        val currentSizeText = "${size.first}${size.second}"
        TrackUtils.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            freeSpaceText,
            StringDecryptor.decrypt(""),
            otherSizeDisplay.first + otherSizeDisplay.second,
            StringDecryptor.decrypt(""),
            currentSizeText
        )
        if (!mIsGuideGo) EventLogger.setFlag(StringDecryptor.decrypt(""), false)
        TrackUtils.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        // Passes the concatenated sizeDisplay text and showResultAd to the result page, then
        // finishes so back navigation skips this screen.
        NewResultPageActivity.launch(
            0, StringDecryptor.decrypt(""), storagePath, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), sizeDisplay.first + sizeDisplay.second + StringDecryptor.decrypt(""),
            this, showResultAd
        )
        finish()
    }

    /**
     * When offline it shows a toast and returns without calling either callback, so the caller's
     * flow stops there.
     */
    private fun fetchVipInfo(response: IResponse<VipBean>) {
        if (!NetworkState.isConnected(CommonApp.instance.context)) {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            return
        }
        val url =
            UrlUtils.encode(ApiConfig.VIP_INFO_URL)
        HttpClientHolder.createService(url).request(response)
    }
    /**
     * Same offline behaviour as fetchVipInfo but requests VIP_INFO_URL_ONCE; checkVipAndRoute and
     * checkVipStatus depend on it.
     */
    private fun fetchVipInfoOnce(response: IResponse<VipBean>) {
        if (!NetworkState.isConnected(CommonApp.instance.context)) {
            ToastUtils.showShort(StringDecryptor.decrypt(""))
            return
        }
        val url =
            UrlUtils.encode(ApiConfig.VIP_INFO_URL_ONCE)
        HttpClientHolder.createService(url).request(response)
    }
    /**
     * A missing extra returns at once and leaves isFromNotification false; otherwise the flag is
     * true only when the text is non-empty and contains the decrypted marker.
     */
    private fun readNotificationFlag(intent: Intent?) {
        val source = intent?.getStringExtra(StringDecryptor.decrypt("")) ?: return
        isFromNotification = !TextUtils.isEmpty(source) && source.contains(StringDecryptor.decrypt(""))
    }

    companion object {
        @JvmField
        val TAG: String = StringDecryptor.decrypt("")

        /**
         * Companion state shared by all instances. It starts as a random number with a 30..1000
         * integer part and one digit 1..9, such as "457.3", paired with a decrypted unit. Both
         * animation paths overwrite it before openResultPage reads it.
         */
        var sizeDisplay = run {
            with(Random) {
                "${(30..1000).random()}.${(1..9).random()}" to StringDecryptor.decrypt("")
            }
        }

        /**
         * Uses the reverse pattern: a 1..9 integer part and a 30..1000 fraction, such as "4.512".
         * It too is overwritten before the animation and read in openResultPage's tracking.
         */
        var otherSizeDisplay = run {
            with(Random) {
                "${(1..9).random()}.${(30..1000).random()}" to StringDecryptor.decrypt("")
            }
        }
    }
}
