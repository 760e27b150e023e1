/*
 * Compose helpers: one appends a border element built from the stroke's width and brush and the
 * shape, and the other shrinks a packed corner radius.
 */
package unnamed;

import androidx.compose.foundation.BorderModifierNodeElement;

public final class BorderKt {
    public static final androidx.compose.ui.d border(androidx.compose.ui.d modifier, BorderStrokeData stroke, ShapeSpec shape) {
        return modifier.d(new BorderModifierNodeElement(stroke.width, stroke.brush, shape));
    }

    // Reduces both radii by the given value, never going below zero.
    public static final long shrink(long cornerRadius, float value) {
        // Example: a radius with x 8 and y 3, shrunk by 5, becomes x 3 and y 0.
        return CornerRadiusFactory.create(Math.max(0.0f, CornerRadius.getX(cornerRadius) - value), Math.max(0.0f, CornerRadius.getY(cornerRadius) - value));
    }
}
