/*
 * Mutable holder grouping three floats x, y and z with a Rational aspect ratio, all set by one
 * constructor.
 */
package unnamed;

import android.util.Rational;

public final class AspectParams {

    public float x;

    public float y;

    public float z;

    public Rational aspectRatio;

    public AspectParams(float x, float y, float z, Rational aspectRatio) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.aspectRatio = aspectRatio;
    }
}
