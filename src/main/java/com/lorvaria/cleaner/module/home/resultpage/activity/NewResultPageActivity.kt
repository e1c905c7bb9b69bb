/*
 * Shows a clean result from strings that launch passes as intent extras; launch also stores the
 * mode in a static field. A static flag reports whether the page is up: onCreate sets it and
 * onDestroy clears it. When the launch asks for it, the page loads an ad from AdUnifiedManager
 * into its ad container using the style name ResultAdStyle.
 */
package com.lorvaria.cleaner.module.home.resultpage.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.R
import unnamed.AdUnifiedManager
import unnamed.PageTracker

/**
 * The clean result page: "cleaned X" with the page's title, the storage path and a description.
 * With showAd, the result ad shows below them.
 */
class NewResultPageActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_result_page)
        isResultShowing = true
        // A missing extra gives null, which leaves the text view empty.
        findViewById<TextView>(R.id.tv_result_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<TextView>(R.id.tv_result_size).text = intent.getStringExtra(EXTRA_CLEANED)
        findViewById<TextView>(R.id.tv_result_path).text = intent.getStringExtra(EXTRA_PATH)
        findViewById<TextView>(R.id.tv_result_desc).text = intent.getStringExtra(EXTRA_DESC)
        PageTracker.trackPage(TAG, intent.getStringExtra(EXTRA_FROM))
        // Without the extra this is false, so no ad is loaded.
        if (intent.getBooleanExtra(EXTRA_SHOW_AD, false)) {
            AdUnifiedManager.loadAdIntoView(this, findViewById(R.id.fl_result_ad), AdUnifiedManager.nativeAdPositionId, AdUnifiedManager.feedAdPositionId, "ResultAdStyle")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super.onDestroy, so the flag stays true until the page is fully torn down.
        isResultShowing = false
    }

    companion object {
        private const val TAG = "NewResultPageActivity"
        const val EXTRA_TITLE = "result_title"
        const val EXTRA_PATH = "result_path"
        const val EXTRA_DESC = "result_desc"
        const val EXTRA_FROM = "result_from"
        const val EXTRA_CLEANED = "result_cleaned"
        const val EXTRA_SHOW_AD = "result_show_ad"

        /** The page's mode, set by each launch. */
        @JvmStatic
        var resultPageMode: Int = 0

        @JvmStatic
        var isResultShowing: Boolean = false

        @JvmStatic
        fun launch(
            mode: Int, title: String, path: String, desc: String, from: String, cleaned: String,
            activity: Activity, showAd: Boolean
        ) {
            // Stored in the companion rather than in the intent, so it holds the latest launch's
            // mode for any reader.
            resultPageMode = mode
            activity.startActivity(
                Intent(activity, NewResultPageActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_PATH, path)
                    .putExtra(EXTRA_DESC, desc)
                    .putExtra(EXTRA_FROM, from)
                    .putExtra(EXTRA_CLEANED, cleaned)
                    .putExtra(EXTRA_SHOW_AD, showAd)
            )
        }
    }
}
