/*
 * Calls onExpand each time a pointer goes down and is released, watching the Initial pass so it
 * sees events before child handlers do.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.expandableCollect(onExpand: () -> Unit) {
    awaitEachGesture {
        // Neither wait consumes the events, so children still receive the same presses.
        awaitFirstDown(pass = PointerEventPass.Initial)
        val upward = waitForUpOrCancellation(pass = PointerEventPass.Initial)
        if (upward != null) {
            // released without being cancelled
            onExpand()
        }
    }

}
