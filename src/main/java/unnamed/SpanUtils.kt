package unnamed

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned

/** Appends a text with a span set over it. */
object SpanUtils {
    fun appendWithSpan(builder: SpannableStringBuilder, span: Any, text: CharSequence) = builder.setSpan(span, text)

    fun appendSpan(builder: SpannableStringBuilder, span: Any, text: CharSequence) = builder.setSpan(span, text)
}

/** dp to px by the screen's density, for getters that have no Context. */
object DimenUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

val Int.dp: Int
    get() = DimenUtils.dpToPx(this)

/** Appends [text] and sets [span] over it. */
fun SpannableStringBuilder.setSpan(span: Any, text: CharSequence) {
    val start = length
    append(text)
    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
