/*
 * Holds the gesture listener given at construction and a mutable matrix that starts null;
 * defaultPivot is one shared, mutable PointF at (2, 2).
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

public final class ZoomState extends GestureState {
    public Matrix matrix;
    public final GestureListener detector;

    public static final PointF defaultPivot = new PointF(2.0F, 2.0F);

    public ZoomState(GestureListener detector) {
        this.detector = detector;
    }
}
