package unnamed

import android.view.ViewGroup

/** The ad container's entrance: it fades and grows in. */
fun ViewGroup.playShowAnimation() {
    alpha = 0f
    scaleX = 0.9f
    scaleY = 0.9f
    animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(300L).start()
}
