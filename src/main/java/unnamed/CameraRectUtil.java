/*
 * Geometry helpers for camera frames. They build matrices that map one rectangle onto another
 * through a normalized [-1, 1] square, check crops, quarter-turn rotations and aspect-ratio
 * matches, and convert between Rect, RectF and Size.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.util.Locale;

public final class CameraRectUtil {
    public static final RectF UNIT_RECT = new RectF(-1f, -1f, 1f, 1f);

    public static Matrix rectToMatrix(RectF rect) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(UNIT_RECT, rect, Matrix.ScaleToFit.FILL);
        return matrix;
    }

    public static Matrix getRectToRectMatrix(
            RectF source, RectF destination, int rotationDegrees, boolean mirroring) {
        // Mapping source into UNIT_RECT first puts its center at the origin, so the rotation and
        // the horizontal flip pivot on the center; the flip follows the rotation, and the last
        // step scales the square onto destination.
        Matrix fillOut = new Matrix();
        fillOut.setRectToRect(source, UNIT_RECT, Matrix.ScaleToFit.FILL);
        fillOut.postRotate((float) rotationDegrees);
        if (mirroring) {
            fillOut.postScale(-1f, 1f);
        }

        fillOut.postConcat(rectToMatrix(destination));
        return fillOut;
    }

    public static boolean isCropped(Rect toCrop, Size size) {
        // A 640x480 crop at (0,0) on a 640x480 size returns false; any offset, or a smaller width
        // or height, returns true.
        return (toCrop.left != 0
                || toCrop.top != 0
                || toCrop.width() != size.getWidth()
                || toCrop.height() != size.getHeight());
    }

    public static boolean isRotated90(int degrees) {
        // Only 0, 90, 180 and 270 are accepted, so angles such as -90 or 450 must be normalized
        // first.
        switch (degrees) {
            case 0:
            case 180:
                return false;
            case 90:
            case 270:
                return true;
            default:
                throw new IllegalArgumentException(Helpers.concat(
                        "Invalid rotation degrees: ", degrees));
        }
    }

    // the ratios are widened by one pixel unless an exact match is requested
    public static boolean isAspectRatioMatch(Size number, boolean first, Size second) {
        float maxRatio;
        float minRatio;
        if (first) {
            maxRatio = (float) number.getWidth() / number.getHeight();
            minRatio = maxRatio;
        } else {
            maxRatio = ((float) number.getWidth() + 1.0f) / ((float) number.getHeight() - 1.0f);
            minRatio = ((float) number.getWidth() - 1.0f) / ((float) number.getHeight() + 1.0f);
        }

        // The second size is always widened, and the result is true when the two ratio ranges
        // overlap. Example: exact 4x3 (1.3333) against 640x480 (639/481 = 1.3285 up to 641/479 =
        // 1.3382) is true.
        float secondMaxRatio = ((float) second.getWidth() + 1.0f) / ((float) second.getHeight() - 1.0f);
        return maxRatio >= ((float) second.getWidth() - 1.0f) / ((float) second.getHeight() + 1.0f)
                && secondMaxRatio >= minRatio;
    }

    public static Size rotateSize(Size size, int degrees) {
        // -90 passes this check, normalizes to 270 and swaps 640x480 into 480x640.
        Preconditions.checkArgument(degrees % 90 == 0, "Invalid rotation degrees: " + degrees);
        return isRotated90(normalizeDegrees(degrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static Size rotatedSizeOf(Rect rect, int degrees) {
        return rotateSize(sizeOf(rect), degrees);
    }

    public static Size sizeOf(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static String toDebugString(Rect rect) {
        return String.format(Locale.US, "%s(%dx%d)", rect, Integer.valueOf(rect.width()),
                Integer.valueOf(rect.height()));
    }

    public static RectF toRectF(Size size) {
        return new RectF(
                0f + 0,
                0f + 0,
                (float) size.getWidth() + 0,
                (float) size.getHeight() + 0);
    }

    public static int normalizeDegrees(int degrees) {
        // Java's % keeps the sign of the dividend, so adding 360 before the second % maps -90 to
        // 270 and 450 to 90.
        return (degrees % 360 + 360) % 360;
    }
}
