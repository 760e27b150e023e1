package unnamed

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils

/**
 * Builds circular reveal animations of [view] around ([centerX], [centerY]) (in the view's
 * parent coordinates, like View.getX/getY) up to [radius].
 */
class CircularRevealAnimator(
    private val view: View,
    private val centerX: Float,
    private val centerY: Float,
    private val radius: Float,
) {

    /**
     * A reveal that grows from the centre to [radius], or with [reverse] one that shrinks from
     * [radius] to nothing. The caller starts it.
     */
    fun createAnimator(reverse: Boolean): Animator {
        val cx = (centerX - view.left).toInt()
        val cy = (centerY - view.top).toInt()
        return if (reverse) {
            ViewAnimationUtils.createCircularReveal(view, cx, cy, radius, 0f)
        } else {
            ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, radius)
        }
    }
}
