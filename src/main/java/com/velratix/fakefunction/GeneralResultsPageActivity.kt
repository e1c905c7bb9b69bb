package com.velratix.fakefunction

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import unnamed.AdUnifiedManager

/** A generic result page: shows the texts its starter put in the intent's extras, one a line, and the result ad. */
class GeneralResultsPageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_general_results_page)
        val extras = intent.extras
        findViewById<TextView>(R.id.tv_result_texts).text =
            extras?.keySet()?.sorted()?.joinToString("\n") { extras.getString(it).orEmpty() }.orEmpty()
        AdUnifiedManager.loadAdIntoView(this, findViewById(R.id.fl_result_ad), AdUnifiedManager.nativeAdPositionId, AdUnifiedManager.feedAdPositionId, "ResultAdStyle")
    }
}
