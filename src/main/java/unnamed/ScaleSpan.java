/*
 * Span that shrinks text and shifts its baseline by half the ascent measured after resizing. The
 * same change is applied for measuring and drawing, so layout and rendering agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.Objects;

public final class ScaleSpan extends MetricAffectingSpan {

    public final TextScale style;

    public ScaleSpan(TextScale style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        applySmallSize(tp);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        applySmallSize(tp);
    }

    public final void applySmallSize(TextPaint textPaint) {
        Objects.requireNonNull(style);
        // Comparing 0.0F with itself gives equal, so the factor is 0.75 and 16px text becomes
        // 12px.
        float textSizeScale = Float.compare(0.0F, 0.0F) == 0 ? 0.75F : 0.0F;
        textPaint.setTextSize(textPaint.getTextSize() * textSizeScale);
        textPaint.baselineShift -= (int) (textPaint.ascent() / 2);
    }

}
