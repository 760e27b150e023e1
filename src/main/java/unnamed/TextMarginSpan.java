/*
 * Draws a text label in a paragraph's leading margin, using a Paint copied from the line's paint
 * and adjusted by the q06 style. When the label is wider than the style's margin a,
 * drawLeadingMargin stores that width in measuredWidth, and getLeadingMargin returns the larger of
 * the two.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import java.util.Objects;

public final class TextMarginSpan implements LeadingMarginSpan {
    public final q06 style;
    public final String text;
    /**
     * Taken from r64.c; every draw overwrites its settings with the line's paint before measuring.
     */
    public final Paint paint = r64.c;
    public int measuredWidth;

    public TextMarginSpan(q06 style, String text) {
        this.style = style;
        this.text = text;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top,
            int baseline, int bottom, CharSequence text, int start, int end, boolean first,
            Layout layout) {
        // Only the first line of a paragraph gets the label, and only when h6.B1 accepts this span
        // at start.
        if (first && h6.B1(start, text, this)) {
            this.paint.set(paint);
            q06 theme = this.style;
            Paint textPaint = this.paint;
            Objects.requireNonNull(theme);
            textPaint.setColor(textPaint.getColor());
            int strokeWidth = theme.c;
            if (strokeWidth != 0) {
                textPaint.setStrokeWidth(strokeWidth);
            }
            // Rounds to the nearest pixel: 12.4 becomes 12 and 12.5 becomes 13.
            int measureText = (int) (this.paint.measureText(this.text) + 0.5f);
            int margin = this.style.a;
            if (measureText > margin) {
                this.measuredWidth = measureText;
                margin = measureText;
            } else {
                this.measuredWidth = 0;
            }
            // Example with margin 40 and text width 30: for dir 1 and x 0, textX is 40 + 0 - 30 =
            // 10; for dir -1 and x 400, it is 40 - 30 + (-40 + 400) = 370.
            int textX = dir > 0 ? margin * dir + x - measureText : margin - measureText + (dir * margin + x);
            canvas.drawText(this.text, textX, baseline, this.paint);
        }
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean z) {
        // Before any draw measuredWidth is 0, so the style's margin a is the smallest width
        // returned.
        return Math.max(this.measuredWidth, this.style.a);
    }
}
