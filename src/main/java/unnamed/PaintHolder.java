/*
 * Shares one Paint created with flags 3, which is anti-aliasing plus bitmap filtering, and a NONE
 * constant that is null.
 */
package unnamed;

import android.graphics.Paint;

public final class PaintHolder {
    public static final Paint defaultPaint = new Paint(3);
    public static final PaintHolder NONE = null;
}
