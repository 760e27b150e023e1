/*
 * Abstract metadata with tags, a timestamp, a rotation in degrees and a Matrix. create returns a
 * new ImageProxyInfoValue holding these four values, and populateExif copies only the rotation
 * into the EXIF builder.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class ImageProxyInfo implements ImageMetadata {
    public static ImageMetadata create(ImageTags tags, long timestamp, int rotationDegrees, Matrix matrix) {
        return new ImageProxyInfoValue(tags, timestamp, rotationDegrees, matrix);
    }

    @Override
    public final void populateExif(ExifInfo.Builder builder) {
        builder.setOrientationDegrees(getRotationDegrees());
    }

    @Override
    public abstract ImageTags getTags();

    @Override
    public abstract long getTimestamp();

    @Override
    public abstract int getRotationDegrees();

    public abstract Matrix getMatrix();
}
