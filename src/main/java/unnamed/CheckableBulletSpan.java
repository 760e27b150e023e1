/*
 * Draws a bullet drawable, in checked or plain state, in the leading margin of a paragraph,
 * indented by nesting level. The margin width comes from the shared BulletStyle holder and is
 * multiplied by level for the indent. The drawable is scaled to three quarters of one margin unit
 * and of the line height, then centred in the last unit for the paragraph's direction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class CheckableBulletSpan implements LeadingMarginSpan {
    public static final int[] CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    public final BulletStyle drawableHolder;
    public final int level;
    public boolean checked;

    @Override
    public final void drawLeadingMargin(final Canvas canvas, final Paint paint, final int x, final int dir, final int top, final int baseline, final int bottom, final CharSequence text, final int start, final int end, final boolean first, final Layout layout) {
        // Draws nothing on lines other than the paragraph's first, or when SerialEncoder.hasSpanAt
        // reports false for this span at start.
        if (!first || !SerialEncoder.hasSpanAt(start, text, this)) {
            return;
        }
        final Drawable drawable = this.drawableHolder.drawable;
        if (drawable != null) {
            // Saving the canvas lets the finally block undo the translate below even if drawing
            // throws.
            final int save = canvas.save();
            try {
                final int width = this.drawableHolder.marginWidth;
                final int height = bottom - top;
                // Adding 0.5 before truncation rounds to nearest; e.g. a 40 px margin gives
                // (int)(30.5) = 30.
                final int drawableWidth = (int)(width * 0.75f + 0.5f);
                final int drawableHeight = (int)(height * 0.75f + 0.5f);
                drawable.setBounds(0, 0, drawableWidth, drawableHeight);
                if (drawable.isStateful()) {
                    int[] array;
                    if (this.checked) {
                        array = CheckableBulletSpan.CHECKED_STATE_SET;
                    }
                    else {
                        array = CheckableBulletSpan.EMPTY_STATE_SET;
                    }
                    drawable.setState(array);
                }
                int left;
                // For left-to-right text x is the left edge and the bullet sits in the level-th
                // unit to its right; otherwise x is the right edge and units count leftwards.
                // Example: width 40, level 2, drawable 30, x 0 gives left = 40 + 0 + 5 = 45.
                if (dir > 0) {
                    left = (this.level - 1) * width + x + (width - drawableWidth) / 2;
                }
                else {
                    left = x - this.level * width + (width - drawableWidth) / 2;
                }
                canvas.translate((float)left, (float)(top + (height - drawableHeight) / 2));
                drawable.draw(canvas);
            }
            finally {
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final int getLeadingMargin(final boolean first) {
        // Example: a 40 px margin at level 3 indents every line, first or not, by 120 px.
        return this.drawableHolder.marginWidth * this.level;
    }
    static {
        // Stateful drawables receive state_checked when checked and an empty state set otherwise.
        CHECKED_STATE_SET = new int[] { android.R.attr.state_checked };
        EMPTY_STATE_SET = new int[0];
    }

    public CheckableBulletSpan(final BulletStyle drawableHolder, final int level, final boolean checked) {
        this.drawableHolder = drawableHolder;
        this.level = level;
        this.checked = checked;
    }
}
