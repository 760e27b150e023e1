/*
 * Draws a faint horizontal stripe across the middle of each line it covers, without indenting the
 * text. Every instance draws with the same Rect and Paint from SharedDrawObjects, and each draw
 * overwrites them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class StripeLeadingMarginSpan implements LeadingMarginSpan {
    public final Rect bounds;
    public final Paint stripePaint;
    public final SpanTheme style;

    public StripeLeadingMarginSpan(SpanTheme style) {
        super();
        this.style = style;
        this.bounds = SharedDrawObjects.RECT;
        stripePaint = SharedDrawObjects.PAINT;
    }

    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint p, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Vertical middle of the line, e.g. top 10 and bottom 30 give 20.
        int center = (bottom - top) / 2 + top;
        // Starts from the text paint so other paint settings carry over, then swaps in the altered
        // color and fill style.
        stripePaint.set(p);
        stripePaint.setColor(ColorHelpers.applyAlpha(stripePaint.getColor(), 25));
        stripePaint.setStyle(Paint.Style.FILL);
        int strokeWidth = style.breakStrokeWidth;
        // A negative breakStrokeWidth keeps the stroke width copied from the text paint.
        if (strokeWidth >= 0) {
            stripePaint.setStrokeWidth(strokeWidth);
        }
        // Rounds the width, halves it and rounds again: width 3.0 gives 3, then 1.5 + 0.5 gives 2,
        // so the stripe is 4 pixels tall.
        int halfHeight = (int) ((int) (stripePaint.getStrokeWidth() + 0.5F) / 2.0F + 0.5F);
        int right;
        // Left-to-right lines run from x to the canvas width; otherwise the stripe ends at x.
        if (dir > 0) {
            right = canvas.getWidth();
        } else {
            // right-to-left: the stripe spans from x - width up to x
            int left = x - canvas.getWidth();
            right = x;
            x = left;
        }

        bounds.set(x, center - halfHeight, right, center + halfHeight);
        canvas.drawRect(bounds, stripePaint);
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        // Zero margin, so the stripe is drawn under the text instead of pushing it aside.
        return 0;
    }
}
