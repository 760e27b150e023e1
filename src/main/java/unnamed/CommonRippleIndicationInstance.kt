/*
 * Draws Compose press ripples over the content. Each press passed to addRipple gets a
 * RippleAnimation, stored in a snapshot map keyed by that press. drawIndication paints every
 * stored ripple on top of the content and the state layer. A new press, or removeRipple, completes
 * the running ripple's finishSignal. The coroutine launched for each ripple removes its entry once
 * animate() returns or throws. Forgetting or abandoning the instance clears the map.
 */
package unnamed

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.lerp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CommonRippleIndicationInstance(
    private val bounded: Boolean,
    private val radius: Dp,
    private val colorState: State<Color>,
    private val alphaState: State<RippleAlpha>
) : RippleIndicationInstance(bounded, alphaState), RememberObserver {
    /**
     * Keyed by press so removeRipple can find the animation of the released press; because this is
     * snapshot state, entries added or removed during drawing are tracked by Compose.
     */
    val ripples = SnapshotStateMap<PressInteraction.Press, RippleAnimation>()

    override fun ContentDrawScope.drawIndication() {
        // Read once per frame; the state layer and every ripple share this color.
        val value = colorState.value
        drawContent()
        drawStateLayer(radius, value)
        for ((_, ripple) in ripples) {
            // A pressed alpha of zero skips drawing, but the ripple stays in the map until its
            // coroutine ends.
            val alpha = alphaState.value.pressedAlpha
            if (alpha != 0.0f) {
                val copyAlpha = value.copy(alpha = alpha)
                // Geometry is filled in lazily on the first draw, since size is only known here; a
                // 200x100 box starts at 0.3 * 200 = 60 px.
                if (ripple.startRadius == null) {
                    ripple.startRadius = maxOf(size.width, size.height) * 0.3f
                }
                if (ripple.initialRadius == null) {
                    // A NaN radius means no fixed size was given, so the end radius comes from
                    // getRippleEndRadius for this size; otherwise the Dp is converted to px.
                    ripple.initialRadius = if (ripple.radius.value.isNaN()) {
                        getRippleEndRadius(
                            ripple.bounded,
                            size
                        )
                    } else ripple.radius.toPx()
                }
                if (ripple.origin == null) {
                    // Origin is null for unbounded ripples (addRipple passes null), so they start
                    // from the draw area's center.
                    ripple.origin = center
                }
                if (ripple.initialOrigin == null) {
                    ripple.initialOrigin = Offset(size.width / 2.0f, size.height / 2.0f)
                }
                // Stays at 1 while fadeIn is set and fadeOut is not; otherwise the alpha animation
                // drives it.
                val fadeInProgress = if (ripple.fadeIn.value && !ripple.fadeOut.value) 1.0f else ripple.alphaAnimation.value
                // Radius moves from start to end by radiusAnimation: start 60, end 150 and
                // progress 0.5 give 105 px.
                val currentRadius = lerp(ripple.startRadius!!, ripple.initialRadius!!, ripple.radiusAnimation.value)
                val center = Offset(
                    lerp(
                        ripple.origin!!.x,
                        ripple.initialOrigin!!.x,
                        ripple.originAnimation.value
                    ),
                    lerp(
                        ripple.origin!!.y,
                        ripple.initialOrigin!!.y,
                        ripple.originAnimation.value
                    )
                )
                // Final alpha is pressedAlpha times fade progress, for example 0.12 * 0.5 = 0.06.
                val copyAlpha2 = copyAlpha.copy(alpha = copyAlpha.alpha * fadeInProgress)
                if (ripple.bounded) {
                    val width = size.width
                    val height = size.height

                    // Bounded ripples are clipped to the component so a large radius cannot paint
                    // outside it.
                    clipRect(0.0f, 0.0f, width, height) {
                        drawCircle(copyAlpha2, currentRadius, center)
                    }
                } else {
                    drawCircle(copyAlpha2, currentRadius, center)
                }
            }
        }
    }

    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        // Finish every ripple that is still running before a new one starts
        for (entry in (ripples as Map<*, RippleAnimation>).entries) {
            val value = entry.value
            value.fadeIn.value = true
            value.finishSignal.complete(Unit)
        }
        // Only bounded ripples start at the touch point.
        val origin = if (bounded) interaction.pressPosition else null
        val animation = RippleAnimation(origin, radius, bounded)
        ripples[interaction] = animation
        scope.launch {
            try {
                animation.animate()
            } finally {
                // finally removes the entry even when the scope is cancelled mid-animation.
                ripples.remove(interaction)
            }
        }
    }

    override fun removeRipple(interaction: PressInteraction.Press) {
        // A press that already finished, or was never added, is ignored.
        val animation = ripples[interaction]
        animation?.apply {
            fadeIn.value = true
            finishSignal.complete(Unit)
        }
    }

    override fun onForgotten() {
        ripples.clear()
    }

    override fun onAbandoned() {
        ripples.clear()
    }

    override fun onRemembered() {
    }
}
