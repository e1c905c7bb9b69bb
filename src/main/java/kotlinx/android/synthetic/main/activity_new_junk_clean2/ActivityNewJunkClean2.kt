// The views of layout activity_new_junk_clean2, as the retired kotlin-android-extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_new_junk_clean2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkCleanLottieView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView2

/**
 * Runs findViewById on every read, with no caching. It works only once the activity's content view
 * holds this id.
 */
val Activity.junk_clean_scan_finish_view: NewJunkScanFinishView2
    get() = findViewById(R.id.junk_clean_scan_finish_view)

/**
 * A missing id throws here, because the declared type is non-null.
 */
val Activity.icon_white_back: ImageView
    get() = findViewById(R.id.icon_white_back)

val Activity.tv_title: TextView
    get() = findViewById(R.id.tv_title)

/**
 * Throws ClassCastException if the view found is of another class than the declared one.
 */
val Activity.lottie_junk_cleaning: NewJunkCleanLottieView
    get() = findViewById(R.id.lottie_junk_cleaning)

val Activity.clean_animation: View
    get() = findViewById(R.id.clean_animation)
