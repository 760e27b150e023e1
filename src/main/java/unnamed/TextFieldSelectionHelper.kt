/*
 * Draws a selection handle for a text field and decides whether a handle's position lies inside
 * the field's visible area. The handle composable reads its position and crossed state from the
 * manager and routes drag input through a remembered observer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import kotlinx.coroutines.coroutineScope

object TextFieldSelectionHelper {

    @Composable
    fun TextFieldSelectionHandle(
        isStartHandle: Boolean,
        direction: ResolvedTextDirection,
        manager: TextFieldSelectionManager
    ) {
        // The same observer is kept across recompositions and replaced only when isStartHandle or
        // manager changes.
        val observer: TextDragObserver = remember(isStartHandle, manager) {
            DragObserver(manager, isStartHandle)
        }

        // The observer is also the pointer-input key, so gesture tracking restarts whenever a new
        // observer is created.
        val modifier = SuspendPointerInputElement(
            observer,
            pointerInputHandler = {
                val pointerScope = this
                // Drag gestures on the handle are forwarded to the observer
                coroutineScope { trackDragGestures(pointerScope, observer) }
            }
        )

        val position = manager.getHandlePosition(isStartHandle)
        // This is true when the selection's start comes after its end, and it is passed on as
        // handlesCrossed.
        val handlesCrossed = manager.value.selection.reversed

        SelectionHandle(
            position,
            isStartHandle,
            direction,
            handlesCrossed,
            modifier,
            null
        )
    }

    /**
     * Returns false when there is no state or no layout coordinates, so a handle without layout is
     * never treated as visible.
     */
    fun isOffsetVisible(
        manager: TextFieldSelectionManager,
        isStartHandle: Boolean
    ): Boolean {
        // Logic to determine if the offset is visible
        val layout = manager.state
        val coordinates = layout?.layoutCoordinates?.let { coords ->
            return@let coords
        } ?: return false

        val bbox = visibleBounds(coordinates)
        val handlePos = manager.getHandlePosition(isStartHandle)

        // Both bounds are inclusive, so with left 0 and right 100, a handle at x = 100 still
        // counts as visible.
        return handlePos.x in bbox.left..bbox.right &&
            handlePos.y in bbox.top..bbox.bottom
    }

}
