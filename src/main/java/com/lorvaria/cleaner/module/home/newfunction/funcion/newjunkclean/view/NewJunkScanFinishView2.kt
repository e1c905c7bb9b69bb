/*
 * Shows a junk-scan result panel: it inflates its layout, fills an expandable list with
 * placeholder groups, starts a GarbageScanner and displays the running byte total as the scan
 * calls back. The scan callbacks update the shared totalSize field and the header views inside
 * MainThreadRunner.run. scanOver replaces the list contents with one group built from the
 * scanner's cache entries, expands the groups and recounts the checked size. Check-box taps in
 * JunkAdapter change the isChecked and isAllChecked flags on entries inside items, then call
 * updateTotalSize or updateSummary to refresh the size text and the activity's clean button.
 * showResult must run first, since it builds the adapter, wires the clean button and starts the
 * scan, and setClickCallback must be called before a clean-button tap for the checked entries to
 * reach anyone.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.android_x.base_clean.newclean.bean.GarbageType
import com.android_x.base_clean.newclean.bean.OneLevelGarbageInfo
import com.android_x.base_clean.newclean.bean.SecondLevelGarbageInfo
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.InstallationPackageCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.view.RotatingView

import kotlinx.android.synthetic.main.view_junk_scan_finish_layout.view.*

import unnamed.AppIconLoader
import unnamed.ContextStringHelper
import unnamed.EventTracker
import unnamed.GarbageScan
import unnamed.GarbageScanner
import unnamed.JunkGroupItem
import unnamed.JunkListItem
import unnamed.LottieHelper
import unnamed.MainThreadRunner
import unnamed.SizeFormatter
import unnamed.StringDecryptor
import unnamed.TaskRunner

/**
 * Desc    : 垃圾清理页面
 */
class NewJunkScanFinishView2 @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : LinearLayout(context, attr) {

    /**
     * Backing list for the adapter: JunkAdapter is constructed with this same instance, so
     * scanOver's clear-and-refill and the check-box handlers act on the rows the adapter shows,
     * which change on screen after a notify call.
     */
    private val items = ArrayList<JunkListItem>()

    /**
     * Running byte total fed by increaseTotalSize during the scan; showResult resets it to zero,
     * and collectCheckedItems reports it when no checked child matched either group title.
     */
    private var totalSize: Long = 0L

    // RecyclerView适配器
    private var adapter: JunkAdapter? = null
    /**
     * Set at the end of startTheRealScan; scanOver reads its mCacheGarbageInfos, and if it is
     * still null there the list keeps whatever rows it already had.
     */
    private var scanner: GarbageScanner? = null

    // 点击回调接口
    interface ClickCallback {
        /**
         * Receives the size to clean plus the checked entries split into two lists by their
         * group's title; both lists are new ArrayLists built on each clean-button tap.
         */
        fun onSelectionChanged(totalSize: Long, firstGroup: MutableList<OneLevelGarbageInfo>, secondGroup: MutableList<OneLevelGarbageInfo>)
    }

    /**
     * Null until setClickCallback is called; a clean-button tap before that gathers the checked
     * items but hands them to no one.
     */
    private var clickCallback: ClickCallback? = null

    init {
        // Attaches the inflated layout to this LinearLayout (attachToRoot true), so the synthetic
        // view properties used below resolve inside it.
        LayoutInflater.from(context).inflate(R.layout.view_junk_scan_finish_layout, this, true )
    }

    /**
     * 初始化列表项数据
     * 添加各垃圾类型父项(缓存/广告/卸载/安装包/内存/其他)
     */
    private fun initItems() {
        // One zero-size pair is shared by all six placeholder groups; their last two constructor
        // arguments are false, true, the reverse of the true, false used for the group built in
        // scanOver.
        val sizePair = SizeFormatter.formatSize(0L)

        items.add(JunkGroupItem(StringDecryptor.decrypt(""), R.drawable.icon_junk_clean_cache, sizePair, R.drawable.icon_check_selected,  false, true))
        items.add(JunkGroupItem(StringDecryptor.decrypt(""), R.drawable.icon_junk_clean_ad, sizePair, R.drawable.icon_check_selected,  false, true))
        items.add(JunkGroupItem(StringDecryptor.decrypt(""), R.drawable.icon_junk_clean_uninstall, sizePair, R.drawable.icon_check_selected,  false, true))
        items.add(JunkGroupItem(StringDecryptor.decrypt(""), R.drawable.icon_junk_clean_apk, sizePair, R.drawable.icon_check_selected,  false, true))
        items.add(JunkGroupItem(StringDecryptor.decrypt(""), R.drawable.icon_junk_clean_momery, sizePair, R.drawable.icon_check_selected,  false, true))
        items.add(JunkGroupItem(StringDecryptor.decrypt(""), R.drawable.icon_junk_clean_other, sizePair, R.drawable.icon_check_selected,  false, true))

        // items is not cleared here, so a second call appends six more groups to the existing list
        // before the new adapter is attached.
        adapter = JunkAdapter(items)
        rv_clean_content_finished?.adapter = adapter
    }

    /**
     * 更新垃圾总大小和清理按钮状态
     */
    private fun updateTotalSize() {
        // Counts only children whose isChecked is set, ignoring isAllChecked; for example, checked
        // children of 2,000 and 500 bytes under any groups give 2,500, while an unchecked
        // 1,000-byte child adds nothing.
        var checkedSize = 0L

        try {
            items.forEach { item ->
                if (item is JunkGroupItem) {
                    // Groups without a child list are skipped; return@forEach moves on to the next
                    // group only.
                    val children = item.subItems ?: return@forEach
                    children.forEach { child ->
                        if (child.isChecked) {
                            checkedSize += child.totalSize
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // An exception during the sum leaves checkedSize at whatever it had reached, and the
            // display code below still runs with that partial value.
            StringDecryptor.decrypt("") + e.message
        }

        // 根据总大小显示不同文本
        val sizePair = SizeFormatter.formatSize(checkedSize)
        // A positive total whose formatted number is empty is treated like zero: the unit label is
        // hidden and a fixed text is shown.
        if (checkedSize > 0 && !TextUtils.isEmpty(sizePair.first)) {
            junk_clean_cache_count_finished.text = sizePair.first
            tv_unit.visibility = View.VISIBLE
            tv_unit.text = sizePair.second
        } else {
            junk_clean_cache_count_finished.text = StringDecryptor.decrypt("")
            tv_unit.visibility = View.GONE
        }

        // The clean button and tvToast are looked up in the hosting activity, not in this view, so
        // the context must be an AppCompatActivity or the cast throws.
        val enableClean = checkedSize > 0
        // 更新清理按钮状态
        val cleanButton = (context as AppCompatActivity).findViewById<TextView>(R.id.btn_clean)

        (context as AppCompatActivity).findViewById<TextView>(R.id.tvToast).apply {
            visibility = View.GONE
        }
        // With something checked, the button label ends with the formatted size and a closing
        // parenthesis and the finger animation is shown and loaded; with nothing checked the
        // animation is hidden and the button is disabled by the line after this block.
        if (enableClean) {
            cleanButton?.text = StringDecryptor.decrypt("") + sizePair.first + sizePair.second + ")"
            findViewById<SecurityLottieAnimationView>(R.id.lav_finger).visibility = View.VISIBLE
            LottieHelper.loadAnimation(findViewById<LottieAnimationView>(R.id.lav_finger), StringDecryptor.decrypt(""))
        } else {
            cleanButton?.text = StringDecryptor.decrypt("")
            findViewById<SecurityLottieAnimationView>(R.id.lav_finger).visibility = View.GONE
        }
        cleanButton?.isEnabled = enableClean
    }

    /**
     * 重置动画
     */
    fun resetAnimation() {
        lv_new_junk_clean_finished.stopPlaying()
        // The cast to Animation? makes Kotlin choose the setAnimation overload that takes an
        // Animation, since a bare null would match more than one setAnimation overload of this
        // view.
        lv_new_junk_clean_finished.setAnimation(null as Animation?)
    }

    /**
     * 按指定大小更新显示和清理按钮
     */
    private fun updateSummary(sizePair: Pair<String, String>) {
        // Unlike updateTotalSize, this always enables the clean button and shows the finger
        // animation without checking for a positive size; the group check box calls it when a
        // group becomes checked outside all-select mode.
        junk_clean_cache_count_finished?.text = sizePair.first
        tv_unit?.text = sizePair.second
        (context as AppCompatActivity).findViewById<TextView>(R.id.btn_clean)?.apply {
            text = StringDecryptor.decrypt("") + sizePair.first + sizePair.second + ")"
            isEnabled = true
        }
        findViewById<SecurityLottieAnimationView>(R.id.lav_finger).visibility = View.VISIBLE
        LottieHelper.loadAnimation(findViewById<LottieAnimationView>(R.id.lav_finger), StringDecryptor.decrypt(""))
    }

    /**
     * 收集已选项目信息
     * 按分组标题分别收集选中的垃圾项
     */
    private fun collectCheckedItems() {
        val firstGroupItems = ArrayList<OneLevelGarbageInfo>()
        val secondGroupItems = ArrayList<OneLevelGarbageInfo>()

        // Only checked children are gathered; each goes into the first list if its group's title
        // equals the first comparison string, otherwise into the second if it equals the second,
        // and otherwise is dropped.
        items.forEach { item ->
            if (item is JunkGroupItem) {
                val children = item.subItems ?: return@forEach
                children.forEach { child ->
                    if (child.isChecked) {
                        if (TextUtils.equals(item.title(), StringDecryptor.decrypt(""))) {
                            firstGroupItems.add(child)
                        } else if (TextUtils.equals(item.title(), StringDecryptor.decrypt(""))) {
                            secondGroupItems.add(child)
                        }
                    }
                }
            }
        }

        // When both lists are empty the scan-wide totalSize is reported; otherwise the sum of the
        // gathered children, e.g. 100 and 300 bytes in the first list plus 50 in the second give
        // 450.
        val totalSize = if (firstGroupItems.isEmpty() && secondGroupItems.isEmpty()) {
            totalSize
        } else {
            val firstSize = firstGroupItems.sumOf { it.totalSize }
            val secondSize = secondGroupItems.sumOf { it.totalSize }
            firstSize + secondSize
        }
        clickCallback?.onSelectionChanged(totalSize, firstGroupItems, secondGroupItems)
    }

    /**
     * 初始化列表并开始扫描
     */
    fun showResult(activity: InstallationPackageCleanActivity, isGuideGo : Boolean ) {

        // Returns before any setup if the activity has no ViewModelStore, leaving the list, button
        // and scan untouched.
        if (activity.viewModelStore ==null ) return
        // The adapter must exist before the scan can end and call expand on it, and the button is
        // bound before any results arrive.
        initItems()
        bindCleanButton()
        findViewById<SecurityLottieAnimationView>(R.id.lav_finger).visibility = View.GONE
        lv_new_junk_clean_finished?.let {
            LottieHelper.loadAnimation(it, StringDecryptor.decrypt(""))
        }
        // Resets the running total before the scan starts, so increaseTotalSize counts from zero
        // for this run.
        totalSize = 0
        // The scan start is passed to TaskRunner.run rather than called directly; the view updates
        // inside the scan callbacks are wrapped in MainThreadRunner.run.
        TaskRunner.run {
            startTheRealScan(activity)
        }

    }

    fun bindCleanButton(){
        // Its clicks only gather the checked entries and hand them to clickCallback.
        btn_clean.visibility = View.VISIBLE
        btn_clean.setOnClickListener {
            // 按钮点击回调
            collectCheckedItems()
        }
    }

    /**
     * 设置点击回调监听
     */
    fun setClickCallback(callback: ClickCallback?) {
        // Null is accepted and clears the callback.
        this.clickCallback = callback
    }

    /**
     * 启动垃圾扫描
     * 使用扫描器扫描各类型垃圾
     */
    fun startTheRealScan(activity: InstallationPackageCleanActivity ) {
        // 创建扫描回调

        val scanCallback = object : GarbageScan.Listener {
            // Called with each scanned path; the path is shown only when it contains the decrypted
            // marker, and while no bytes have been counted a fixed text goes into both the count
            // and path views.
            override fun scanFile(filePath: String) {
                MainThreadRunner.run {
                    if (totalSize <= 0) {
                        junk_clean_cache_count_finished.text = StringDecryptor.decrypt("")
                    }
                    if (!TextUtils.isEmpty(filePath) && filePath.contains(StringDecryptor.decrypt(""))) {
                        tv_desc_right.text = filePath
                    } else if (totalSize <= 0) {
                        tv_desc_right.text = StringDecryptor.decrypt("")
                    }
                }
            }

            // Start, per-item size and progress notices leave this view unchanged; the running
            // size arrives only through increaseTotalSize.
            override fun scanStart() {
            }

            override fun scanGarbageSize(garbageSize: Long) {
            }

            override fun scanProgress(progress: Int) {
            }

            // The parameter shadows the field, hence the this@NewJunkScanFinishView2 qualifier;
            // e.g. a field of 1,000 and a call with 500 leave 1,500, which is then formatted into
            // number and unit.
            override fun increaseTotalSize(totalSize: Long) {
                MainThreadRunner.run {
                    this@NewJunkScanFinishView2.totalSize += totalSize
                    val countPair = SizeFormatter.formatSize(this@NewJunkScanFinishView2.totalSize)
                    // An empty formatted number falls back to a fixed text, while the unit label
                    // is overwritten either way.
                    if (TextUtils.isEmpty(countPair.first)) {
                        junk_clean_cache_count_finished.text = StringDecryptor.decrypt("")
                    } else {
                        junk_clean_cache_count_finished.text = countPair.first
                    }
                    tv_unit.text = countPair.second
                }
            }

            override fun scanOver() {
                // 扫描完成处理
                MainThreadRunner.run { scanner?.let {
                    // The placeholder groups from initItems are dropped here, so after the scan
                    // the list holds only the group built below, and only if the scanner found
                    // cache entries.
                    items.clear()

                    if (it.mCacheGarbageInfos.isNotEmpty()) {
                        var cacheSize = 0L
                        val emptyPair = SizeFormatter.formatSize(0L)
                        // The group starts with a zero size and an empty child list; its size is
                        // set once the loop has summed the kept entries.
                        val group = JunkGroupItem(StringDecryptor.decrypt(""), R.drawable.icon_junk_clean_apk, emptyPair, R.drawable.icon_check_selected,  true, false, 0, ArrayList())
                        it.mCacheGarbageInfos.forEach { info ->
                            if (TextUtils.isEmpty(info.appGarbageName) || TextUtils.isEmpty(info.garbageCatalog)) {
                                return@forEach
                            }
                            // Every kept entry starts fully checked, so updateTotalSize below
                            // counts it; e.g. entries of 3,000 and 2,000 bytes plus one with no
                            // name give cacheSize 5,000.
                            info.isChecked = true
                            info.isAllChecked = true
                            cacheSize += info.totalSize
                            group.addSubItem(info)
                        }
                        val sizePair = SizeFormatter.formatSize(cacheSize)
                        // The group's display pair and its raw size are both set from the same
                        // sum.
                        group.updateSizePair(sizePair)
                        group.updateGarbageSize(cacheSize)

                        items.add( group)

                    }

                }
                    // 扫描完成后统计大小并自动展开
                    var garbageAll = 0L
                    // This block sits outside scanner?.let, so it runs even when scanner is null;
                    // garbageAll sums every child whatever its checked state and only chooses the
                    // left description text.
                    items.forEach { item ->
                        if (item is JunkGroupItem) {
                            if (item.subItems!= null && item.subItems.size > 0  ) {
                                item.subItems.forEach {
                                    garbageAll += it.totalSize
                                }
                            }
                        }
                    }
                    var descLeftText = StringDecryptor.decrypt("")
                    // A zero total, or one that formats to an empty number, switches to the second
                    // text.
                    if (garbageAll <= 0 || TextUtils.isEmpty(SizeFormatter.formatSize(garbageAll).first)) {
                        descLeftText = StringDecryptor.decrypt("")
                    }
                    var textTemp = StringDecryptor.decrypt("") + ContextStringHelper.getString(Utils.getApp(), StringDecryptor.decrypt("")) + StringDecryptor.decrypt("")


                    // The scanning animation is stopped before another animation is loaded into
                    // the same view.
                    lv_new_junk_clean_finished?.stopPlaying()
                    lv_new_junk_clean_finished?.let {
                        LottieHelper.loadAnimation(it, StringDecryptor.decrypt(""))
                    }

                    // Expands only the first row, without animation and without its own notify,
                    // then one full refresh follows.
                    adapter?.expand(0, false, false)
                    adapter?.notifyDataSetChanged()

                    // After 500 ms the remaining group rows are expanded; index 0 is skipped
                    // because it was expanded above, and an exception in this pass is caught,
                    // leaving later rows as they are.
                    tv_desc_left.postDelayed({
                        try {
                            adapter?.data?.forEachIndexed { index, child ->
                                if (index != 0 && child is JunkGroupItem) {
                                    adapter?.expand(index)
                                }
                            }
                        } catch (e: Exception) {
                            StringDecryptor.decrypt("") + e.message
                        }
                    }, 500)
                    tv_desc_left.text = descLeftText
                    tv_desc_right.visibility = View.GONE
                    // Recounts from the rebuilt list, so the button label and enabled state
                    // reflect the entries checked above.
                    updateTotalSize()
                    EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""))

                }

            }
        }

        // 启动扫描
        scanner = GarbageScanner(activity, scanCallback)
        // The scanner is stored in the field before startScan, and scanOver reads its results
        // through that field.
        scanner?.startScan(0)
    }

    /**
     * An inner class, so its handlers can reach items, adapter, updateTotalSize and updateSummary
     * of the enclosing view.
     */
    inner class JunkAdapter(data: MutableList<JunkListItem>?) : BaseMultiItemQuickAdapter<JunkListItem, BaseViewHolder>( data) {
        /**
         * In all-select mode the group check box shows the combined state of its children and a
         * tap flips that; otherwise a tap flips the group's own checked flag.
         */
        var allSelectMode : Boolean = true
        
        init {
            // bindItem casts type 0 to JunkGroupItem, 1 to OneLevelGarbageInfo and 2 to
            // SecondLevelGarbageInfo; a failed cast is caught there and the row stays unbound.
            addItemType(0, R.layout.item_junk_scan_finish_parent)
            addItemType(1, R.layout.item_junk_one_level_garbage)
            addItemType(2, R.layout.item_junk_second_level_garbage)
        }

        fun isAllSelectMode(): Boolean {
            return allSelectMode
        }

        override fun convert(holder: BaseViewHolder?, item: JunkListItem?) {
                bindItem(holder, item)
        }

        /**
         * 绑定列表项数据
         */

        private fun bindItem(holder: BaseViewHolder?, item: JunkListItem?) {

            // Null holders or items are ignored.
            if (holder == null || item == null) return
            when (holder.itemViewType) {
                0 -> {
                    try {
                        val group = item as JunkGroupItem
                        val leftImage = holder.getView<ImageView>(R.id.item_left_icon)
                        val titleText = holder.getView<TextView>(R.id.item_title)
                        val sizeText = holder.getView<TextView>(R.id.item_junk_number)
                        val  loadingLayout = holder.getView<RotatingView>(R.id.item_loading)
                        val  checkbox = holder.getView<ImageView>(R.id.iv_check)

                        leftImage.setImageResource(group.iconRes())
                        titleText.text = group.title()
                        sizeText.text = group.sizePair().first + group.sizePair().second
                        // While loading, the size text is hidden with INVISIBLE so it keeps its
                        // space, and the check box is hidden further down.
                        val showLoading = group.isLoading()
                        // The size colour follows isGroupChecked, not the children's flags.
                        if (group.isGroupChecked()) {
                            sizeText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                        } else {
                            sizeText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                        }
                        if (showLoading) {
                            loadingLayout.visibility = View.VISIBLE
                            sizeText.visibility = View.INVISIBLE
                        } else {
                            loadingLayout.visibility = View.GONE
                            sizeText.visibility = View.VISIBLE
                        }
                        checkbox?.run {
                            // Stays true only if every child has both isAllChecked and isChecked;
                            // a group with no or an empty child list counts as all selected, and
                            // return@forEach skips only the current child, so the loop still
                            // visits the rest.
                            var allSelections = true
                            group.subItems?.forEach {
                               if (!it.isAllChecked || !it.isChecked) {
                                   allSelections = false
                                   return@forEach
                               }
                            }
                            if(isAllSelectMode()){
                                if (allSelections) {
                                    setImageResource(R.drawable.ic_junk_item_sel)
                                } else {
                                    setImageResource(R.drawable.ic_junk_item_nor)
                                }
                            }
                            if (showLoading) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                            }
                            // The listener captures allSelections as a variable, so repeated taps
                            // on the same bound row keep flipping that value until the row is
                            // bound again and it is recomputed.
                            setOnClickListener {

                                if (allSelectMode) {
                                    allSelections = !allSelections
                                    group.updateGroupChecked(allSelections)
                                }else{
                                    allSelections = !group.isGroupChecked()
                                    group.updateGroupChecked(allSelections)
                                }
                                setImageResource(if (allSelections) R.drawable.ic_junk_item_sel else R.drawable.ic_junk_item_nor)
                                sizeText.setTextColor(Color.parseColor(if (group.isGroupChecked()) StringDecryptor.decrypt("") else StringDecryptor.decrypt("")))
                                var itemPosition = -1
                                try {
                                    // Applies the new state to every group in items with the same
                                    // title and groupId, setting both flags on each child;
                                    // itemPosition records the last match.
                                    items.forEachIndexed { index, node ->
                                        if (node is JunkGroupItem && TextUtils.equals(node.title(), group.title()) && node.groupId() == group.groupId()) {
                                            node.subItems?.forEach { child ->
                                                child.isChecked = allSelections
                                                child.isAllChecked = allSelections
                                            }
                                            itemPosition = index
                                        }
                                    }
                                } catch (e: Exception) {
                                    StringDecryptor.decrypt("") + e.message
                                }
                                // The whole list is refreshed only if a matching group was found.
                                if (itemPosition >= 0) {
                                    adapter?.notifyDataSetChanged()
                                }

                                // Outside all-select mode a newly checked group shows its own size
                                // through updateSummary; every other case recounts all checked
                                // children.
                                if (!allSelectMode && allSelections) {
                                    updateSummary(group.sizePair())
                                } else {
                                    updateTotalSize()
                                }
                            }
                        }
                        // Row taps toggle expansion at the holder's current adapter position
                        // without animation.
                        holder.itemView.setOnClickListener {
                            if (group.isExpanded) {
                                collapse(holder.adapterPosition, false)
                            } else {
                                expand(holder.adapterPosition, false)
                            }

                            EventTracker.track(
                                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("")
                            )
                        }

                    } catch (e: Exception) {
                        StringDecryptor.decrypt("") + e.message
                    }
                }
                1 -> {
                    try {


                        val garbageInfo = item as OneLevelGarbageInfo
                        val appIcon = holder.getView<ImageView>(R.id.iv_app_icon)
                        val  appName = holder.getView<TextView>(R.id.tv_app_name)
                        val sizeText = holder.getView<TextView>(R.id.tv_junk_size)
                        val  checkBox = holder.getView<ImageView>(R.id.iv_check)

                        val packageName = garbageInfo.appPackageName
                        // Shown as checked if either flag is set.
                        val isChecked = garbageInfo.isAllChecked || garbageInfo.isChecked

                        appName.text = garbageInfo.appGarbageName
                        sizeText.text = ConvertUtils.byte2FitMemorySize(garbageInfo.totalSize, 2)

                        checkBox.setImageResource(if (isChecked) R.drawable.ic_junk_item_sel else R.drawable.ic_junk_item_nor)

                        // Flips both flags separately, redraws the list and recounts;
                        // updateTotalSize counts only isChecked.
                        checkBox.setOnClickListener {
                            garbageInfo.isChecked = !garbageInfo.isChecked
                            garbageInfo.isAllChecked = !garbageInfo.isAllChecked
                            adapter?.notifyDataSetChanged()
                            updateTotalSize()

                        }

                        // 设置字体颜色
                        sizeText.setTextColor(Color.parseColor(if (isChecked) StringDecryptor.decrypt("") else StringDecryptor.decrypt("")))

                        // 设置应用图标
                        if (garbageInfo.garbageType == GarbageType.TYPE_APK_UNINSTALLED || garbageInfo.garbageType == GarbageType.TYPE_APK_INSTALLED) {
                            // APK entries take their icon from the file at garbageCatalog, falling
                            // back to a default icon when AppUtils returns no info; other entries
                            // load the icon by package name.
                            val apkInfo = AppUtils.getApkInfo(garbageInfo.garbageCatalog)
                            if (apkInfo != null) {
                                appIcon.setImageDrawable(apkInfo.icon)
                            } else {
                                appIcon.setImageResource(R.drawable.ic_default_apk_file_icon)
                            }
                        } else {
                            appIcon.setImageDrawable(AppIconLoader.loadIcon(context, packageName))
                        }

                        holder.itemView.setOnClickListener {
                            if (garbageInfo.isExpanded) {
                                collapse(holder.adapterPosition, false)
                            } else {
                                expand(holder.adapterPosition, false)
                            }
                            EventTracker.track(
                                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("")
                            )
                        }
                    } catch (e: Exception) {
                        StringDecryptor.decrypt("") + e.message
                    }

                }
                2 -> {
                    try {
                        val child = item as SecondLevelGarbageInfo

                        val titleText = holder.getView<TextView>(R.id.tv_garbage_name)
                        val sizeText = holder.getView<TextView>(R.id.tv_garbage_file_size)

                        // The title is the type's toString text and the size is formatted with two
                        // decimal places.
                        val garbageType = child.garbageType.toString()
                        val size = child.garbageSize

                            titleText.text = garbageType

                        sizeText.text = ConvertUtils.byte2FitMemorySize(size, 2)

                        holder.itemView.setOnClickListener {
                            EventTracker.track(
                                StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("")
                            )
                        }
                    }catch (e: Exception) {
                        StringDecryptor.decrypt("") + e.message
                    }
                }
            }
        }


    }

}
