/*
 * Stand-in for the device camera, which a test run does not have: hands a picture file to the
 * analyzer that the app set on its CameraX controller, as one camera frame (a JPEG ImageProxy).
 */
package stubs.camera;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.view.CameraController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.concurrent.Executor;

/** Feeds picture files to a CameraX controller's image analyzer as camera frames. */
public final class ImageFileCamera {

    private ImageFileCamera() {
    }

    /**
     * Hands the JPEG picture in {@code file} to the analyzer set on {@code controller}
     * (setImageAnalysisAnalyzer), on the executor it was set with, as one frame. Returns false when
     * no analyzer is set.
     */
    public static boolean feed(CameraController controller, File file) throws IOException {
        // The analyzer and executor are read by reflection from CameraController's private fields
        // of these names, which is where setImageAnalysisAnalyzer keeps them; if either field is
        // absent, field throws IllegalStateException instead of feed returning false.
        ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) field(controller, "mAnalysisAnalyzer");
        Executor executor = (Executor) field(controller, "mAnalysisExecutor");
        if (analyzer == null || executor == null) {
            return false;
        }
        ImageProxy frame = frameOf(Files.readAllBytes(file.toPath()));
        executor.execute(() -> analyzer.analyze(frame));
        return true;
    }

    /** One upright camera frame holding the JPEG bytes. */
    public static ImageProxy frameOf(byte[] jpeg) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, bounds);
        // BitmapFactory sets outWidth and outHeight to -1 when the bytes cannot be decoded, so an
        // unreadable file gives a 0×0 frame instead of negative sizes.
        return new JpegFrame(jpeg, Math.max(bounds.outWidth, 0), Math.max(bounds.outHeight, 0));
    }

    private static Object field(CameraController controller, String name) {
        try {
            Field field = CameraController.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CameraController has no " + name, e);
        }
    }

    /** A JPEG frame as CameraX hands it to an analyzer. */
    private static final class JpegFrame implements ImageProxy {
        private final JpegImage image;
        private final long timestamp = System.nanoTime();
        private Rect cropRect;

        JpegFrame(byte[] jpeg, int width, int height) {
            this.image = new JpegImage(jpeg, width, height);
            this.cropRect = new Rect(0, 0, width, height);
        }

        @Override
        public void close() {
            image.close();
        }

        @Override
        public Rect getCropRect() {
            return cropRect;
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect == null ? new Rect(0, 0, getWidth(), getHeight()) : rect;
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getHeight() {
            return image.getHeight();
        }

        @Override
        public int getWidth() {
            return image.getWidth();
        }

        @Override
        public PlaneProxy[] getPlanes() {
            Image.Plane plane = image.getPlanes()[0];
            return new PlaneProxy[] {new PlaneProxy() {
                @Override
                public int getRowStride() {
                    return plane.getRowStride();
                }

                @Override
                public int getPixelStride() {
                    return plane.getPixelStride();
                }

                @Override
                public ByteBuffer getBuffer() {
                    return plane.getBuffer();
                }
            }};
        }

        @Override
        public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override
                public TagBundle getTagBundle() {
                    return TagBundle.emptyBundle();
                }

                @Override
                public long getTimestamp() {
                    return timestamp;
                }

                @Override
                public int getRotationDegrees() {
                    // The rotation is always 0 and the JPEG's own orientation tag is not read,
                    // unlike CameraX, whose ImageInfo reports the frame's rotation from the
                    // camera.
                    return 0;
                }

                @Override
                public void populateExifData(ExifData.Builder exifBuilder) {
                    exifBuilder.setImageWidth(getWidth()).setImageHeight(getHeight());
                }
            };
        }

        @Override
        public Image getImage() {
            return image;
        }
    }

    /** The media image behind a JPEG frame: one plane with the compressed bytes. */
    private static final class JpegImage extends Image {
        private final byte[] jpeg;
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private boolean closed;

        JpegImage(byte[] jpeg, int width, int height) {
            this.jpeg = jpeg;
            this.width = width;
            this.height = height;
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            if (closed) {
                throw new IllegalStateException("Image is already closed");
            }
            return new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(jpeg).asReadOnlyBuffer();
                }
            }};
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
