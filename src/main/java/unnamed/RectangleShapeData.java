/*
 * Immutable description of an animated rectangle shape: a name, an animated position and size, an
 * animated corner radius and a reversed flag. toContent turns it into a RectangleContent for a
 * given layer.
 */
package unnamed;

import android.graphics.PointF;

public final class RectangleShapeData implements ShapeModel {
    public final AnimatableFloat cornerRadius;
    public final String name;
    public final AnimatableValue<PointF, PointF> position;
    public final boolean reversed;
    public final AnimatableValue<PointF, PointF> size;

    public RectangleShapeData(String name, AnimatableValue<PointF, PointF> position, AnimatableValue<PointF, PointF> size, AnimatableFloat cornerRadius, boolean reversed) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.reversed = reversed;
    }

    @Override
    public final ShapeContent toContent(AnimDrawable drawable, AnimComposition composition, ShapeLayer layer) {
        // The composition argument is not used. The content gets the drawable, the layer and this
        // data object.
        return new RectangleContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        // Only position and size appear, as in RectangleShape{position=P, size=S}, where P and S
        // are the string forms of those values.
        StringBuilder builder = StringBuilderFactory.create("RectangleShape{position=");
        builder.append(this.position);
        builder.append(", size=");
        builder.append(this.size);
        builder.append('}');
        return builder.toString();
    }
}
