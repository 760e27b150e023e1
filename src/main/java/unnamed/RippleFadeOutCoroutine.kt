/*
 * Launches a 150 ms linear fade of the ripple's alpha to zero in the given scope and returns its
 * Job without waiting for it.
 */
package unnamed

import kotlinx.coroutines.Job

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun RippleAnimation.fadeOut(coroutineScope: CoroutineScope) = coroutineScope.launch {
    alpha.animateTo(0f, tween(150, 0, LinearEasing))
}
