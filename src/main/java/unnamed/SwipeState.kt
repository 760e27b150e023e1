/*
 * Tracks a scroll offset, a size and an orientation in observable state holders, and moves the
 * offset to follow a target rectangle. update sets the size to end minus start. When the target
 * bounds have moved, it shifts the offset so the rectangle falls inside the window, then clamps
 * the offset to 0..size. Saver stores only the offset and whether the orientation is vertical, so
 * size and bounds restart at 0 and Bounds.EMPTY after a restore.
 */
package unnamed

public class SwipeState(
    orientation: Orientation = Orientation.Vertical,
    initialOffset: Float = 0f
) {

    val offsetState = FloatStateFactory.createFloatState(initialOffset) as FloatStateHolder
    val sizeState = FloatStateFactory.createFloatState(0f) as FloatStateHolder

    var bounds: Bounds = Bounds.EMPTY

    var range: Long = PackedRange.ZERO

    val orientationState =
        ValueStateFactory.createState(orientation, StructuralPolicy.INSTANCE) as ValueStateHolder

    public val size: Float
        get() = sizeState.getFloat()

    public var offset: Float
        get() = offsetState.getFloat()
        set(value) {
            offsetState.setFloat(value);
        }

    public val orientation: Orientation
        get() = orientationState.getValue() as Orientation

    /**
     * Chooses between the left/right and top/bottom edges from the orientation argument, not from
     * orientationState.
     */
    public fun update(orientation: Orientation, newBounds: Bounds, start: Int, end: Int) {
        val newSize = (end - start).toFloat();
        sizeState.setFloat(newSize);
        var startEdge = newBounds.left
        val previousBounds = bounds
        // only scroll when the bounds moved since the last update
        if (startEdge != previousBounds.left || newBounds.top != previousBounds.top) {
            val isVertical = orientation == Orientation.Vertical
            if (isVertical) {
                startEdge = newBounds.top
            }
            val endEdge = if (isVertical) newBounds.bottom else newBounds.right;
            val currentOffset = offset
            val visibleSize = start.toFloat()
            val visibleEnd = currentOffset + visibleSize
            // Example, vertical: offset 100 and start 200 give a window of 100..300. Bounds
            // 250..350 end past 300, so diff is 50 and the offset becomes 150. Bounds 50..120
            // begin before 100 and are 70 long, which fits within 200, so diff is -50 and the
            // offset becomes 50.
            val diff = if (endEdge > visibleEnd || startEdge < currentOffset && endEdge - startEdge > visibleSize) {
                endEdge - visibleEnd
            } else if (startEdge < currentOffset && endEdge - startEdge <= visibleSize) {
                startEdge - currentOffset
            } else {
                0f
            }
            this.offset += diff
            bounds = newBounds
        }

        this.offset = FloatRanges.coerceIn(
            this.offset,
            0f,
            newSize
        )
    }

    public companion object {
        val Saver = Savers.listSaver(
            { _: SaveScope, state: SwipeState ->
                Lists.listOf(state.offset, state.orientation == Orientation.Vertical)
            },
            { restored: List<*> ->
                val orientation = if (restored[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                val initialOffset = restored[0] as Float
                SwipeState(
                    orientation,
                    initialOffset
                )
            }
        ) as StateSaver
    }
}
