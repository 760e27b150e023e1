/*
 * Loops forever over Main-pass pointer events to track hovering. On Enter it records a hover and,
 * if the node is inactive, activates its parent chain and reports the node's value. On Exit it
 * gives up the icon.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Listens for hover enter and exit events and updates the hover icon state accordingly.
 */
class PointerHoverIconCoroutine(
	private val hoverState: PointerHoverIconNode,
) {
	suspend fun PointerInputScope.run(): Unit {
		awaitPointerEventScope {
			while (true) {
				val event = awaitPointerEvent(PointerEventPass.Main)
				if (event.type == PointerEventType.Enter) {
					hoverState.hasResult = true
					if (!hoverState.isActive) {
						val parent = hoverState.parentFocusNode
						if (parent != null) {
							parent.isActive = true
							val grandparent = parent.parentFocusNode
							grandparent?.activate()
						}
						hoverState.callback.invoke(hoverState.value)
					}
				} else if (event.type == PointerEventType.Exit) {
					val parent = hoverState.parentFocusNode
					// Exit only acts after a recorded Enter: with no parent the icon is cleared by
					// passing null, otherwise the parent takes over.
					if (hoverState.hasResult) {
						if (parent == null) {
							hoverState.callback.invoke(null)
						} else {
							parent.deactivate()
						}
					}
					hoverState.hasResult = false
				}
			}
		}
	}
}
