/*
 * Spaces and divides RecyclerView items: getItemOffsets leaves a 1 dp gap above every item except
 * adapter position 0, and onDraw paints a translucent white line under each visible child across
 * the parent's padded width.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SeparatorItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Rounded to whole pixels, so a screen density of 2.75 gives round(2.75) = 3 px.
     */
    private val spacing = dpToPx(1)
    private val dividerPaint = Paint().apply {
        color = ColorResources.withAlpha(Color.WHITE, 0.1f)
    }
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // Cleared first so that the item at position 0 ends with no offset at all.
        outRect.set(0, 0, 0, 0)
        if (parent.getChildAdapterPosition(view) == 0) return //return if position of view is 0
        outRect.top = spacing
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()

        (0 until parent.childCount).asSequence().map { parent.getChildAt(it) }
            .forEach { view ->
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                // The line starts at the outer edge of the child's bottom margin, and its end
                // point sits spacing pixels lower.
                val startYCoordinate =
                    (view.bottom + layoutParams.bottomMargin).toFloat()
                val endYCoordinate = startYCoordinate + spacing
                canvas.drawLine(left, startYCoordinate, right, endYCoordinate, dividerPaint)
            }
    }
}

/** [dp] density-independent pixels in pixels on this device's screen. */
private fun dpToPx(dp: Int): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)
