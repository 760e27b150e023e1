/*
 * Suspends until a new press arrives no sooner than the double-tap minimum interval after the
 * given first press, so earlier presses are skipped.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.awaitSecondDown(
    firstDown: PointerInputChange
): PointerInputChange {
    val minUptime = firstDown.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
    var change: PointerInputChange
    // Presses that come too soon are dropped and the wait starts again; if the first down is at
    // 1000 and the minimum is 40, a press at 1030 is skipped.
    do {
        change = awaitFirstDown()
    } while (change.uptimeMillis < minUptime)
    return change
}
