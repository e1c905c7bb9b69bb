// The views of layout view_junk_scan_finish_layout, as the retired kotlin-android-extensions plugin gave them.
package kotlinx.android.synthetic.main.view_junk_scan_finish_layout.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.base.view.SecurityLottieAnimationView
import com.lorvaria.cleaner.R

/**
 * Searches this view and its descendants on every read, without caching. Call it on the inflated
 * view_junk_scan_finish_layout root or an ancestor of it.
 */
val View.rv_clean_content_finished: RecyclerView
    get() = findViewById(R.id.rv_clean_content_finished)

/**
 * The non-null type makes a missing id throw instead of yielding null.
 */
val View.junk_clean_cache_count_finished: TextView
    get() = findViewById(R.id.junk_clean_cache_count_finished)

val View.tv_unit: TextView
    get() = findViewById(R.id.tv_unit)

val View.lv_new_junk_clean_finished: SecurityLottieAnimationView
    get() = findViewById(R.id.lv_new_junk_clean_finished)

/**
 * Typed TextView, so btn_clean must name a TextView or a subclass of it.
 */
val View.btn_clean: TextView
    get() = findViewById(R.id.btn_clean)

val View.tv_desc_right: TextView
    get() = findViewById(R.id.tv_desc_right)

val View.tv_desc_left: TextView
    get() = findViewById(R.id.tv_desc_left)
