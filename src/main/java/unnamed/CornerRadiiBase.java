/*
 * Abstract radius type that adds a bottom-left getter to the FloatTriple accessors and has a
 * static copy helper.
 */
package unnamed;

public abstract class CornerRadiiBase implements FloatTriple {
    public abstract float getBottomLeft();

    @Override
    public abstract float getX();

    @Override
    public abstract float getY();

    @Override
    public abstract float getZ();

    public static FloatTriple copyOf(FloatTriple floatTriple) {
        // Any FloatTriple that is not a CornerRadii makes this cast throw ClassCastException.
        CornerRadii radii = (CornerRadii) floatTriple;
        return new CornerRadiiImpl(radii.topLeft, radii.topRight, radii.bottomRight, radii.bottomLeft);
    }
}
