/*
 * Converts an ImageProxy to image bytes in NV21 layout: a full luma plane, then interleaved V and
 * U samples at half resolution. Format 35 is copied from its three planes, either in bulk when the
 * U and V planes turn out to be one interleaved buffer, or plane by plane through copyPlane.
 * Format -1 takes the proxy's bitmap and computes Y, V and U from each ARGB pixel. Formats without
 * a branch throw ImageFormatException with code 13.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class YuvImageConverter {
    public static final ByteBuffer imageToByteBuffer(ImageProxy image) throws ImageFormatException {
        int format = image.format;
        if (format != -1) {
            if (format != 17) {
                if (format == 35) {
                    Image.Plane[] planes = image.getPlanes();
                    Objects.requireNonNull(planes, "null reference");
                    int width = image.width;
                    int height = image.height;
                    int lumaSize = width * height;
                    // Luma takes width*height bytes and V and U a quarter of that each. For
                    // 640x480 that is 307200 + 76800 + 76800 = 460800 bytes.
                    byte[] nv21 = new byte[(lumaSize / 4) + (lumaSize / 4) + lumaSize];
                    ByteBuffer uBuffer = planes[1].getBuffer();
                    ByteBuffer vBuffer = planes[2].getBuffer();
                    // The position and limit are saved here and restored right after the check, so
                    // the copies below read the planes from their original bounds.
                    int position = vBuffer.position();
                    int limit = uBuffer.limit();
                    // Checks whether the V and U planes are views of one interleaved VU buffer
                    vBuffer.position(position + 1);
                    uBuffer.limit(limit - 1);
                    // For 640x480 the V view must have 153598 bytes left after the shift, and
                    // compareTo returning 0 means the remaining bytes of both views are equal.
                    boolean interleaved = vBuffer.remaining() == ((lumaSize + lumaSize) / 4) - 2 && vBuffer.compareTo(uBuffer) == 0;
                    vBuffer.position(position);
                    uBuffer.limit(limit);
                    if (interleaved) {
                        ByteBuffer yBuffer = planes[0].getBuffer();
                        yBuffer.get(nv21, 0, lumaSize);
                        ByteBuffer uvBuffer = planes[1].getBuffer();
                        ByteBuffer firstVBuffer = planes[2].getBuffer();
                        // The first V byte comes from the V plane, and the rest from the U plane,
                        // whose bytes then continue U, V, U, V. That fills lumaSize/2 chroma bytes
                        // in V-first order.
                        firstVBuffer.get(nv21, lumaSize, 1);
                        uvBuffer.get(nv21, lumaSize + 1, ((lumaSize + lumaSize) / 4) - 1);
                    } else {
                        // Y is copied densely from offset 0. U goes to the odd offsets from
                        // lumaSize+1 and V to the even ones from lumaSize, which produces the V, U
                        // pairs.
                        YuvImageConverter.copyPlane(planes[0], width, height, nv21, 0, 1);
                        YuvImageConverter.copyPlane(planes[1], width, height, nv21, lumaSize + 1, 2);
                        YuvImageConverter.copyPlane(planes[2], width, height, nv21, lumaSize, 2);
                    }
                    return ByteBuffer.wrap(nv21);
                }
                if (format == 842094169) {
                    Objects.requireNonNull(null, "null reference");
                    throw null;
                }
                throw new ImageFormatException("Unsupported image format", 13);
            }
            Objects.requireNonNull(null, "null reference");
            throw null;
        }
        Bitmap argbBitmap = image.bitmap;
        Objects.requireNonNull(argbBitmap, "null reference");
        // getPixels cannot read a hardware bitmap, so from API 26 such a bitmap is first copied to
        // ARGB_8888.
        if (Build.VERSION.SDK_INT >= 26 && argbBitmap.getConfig() == Bitmap.Config.HARDWARE) {
            argbBitmap = argbBitmap.copy(Bitmap.Config.ARGB_8888, argbBitmap.isMutable());
        }
        int width = argbBitmap.getWidth();
        int height = argbBitmap.getHeight();
        int[] pixels = new int[width * height];
        argbBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int halfHeight = (int) Math.ceil(height / 2.0d);
        // Rounds up for odd sizes: a 5x3 image needs 15 luma bytes plus 3 columns * 2 rows * 2
        // bytes = 27 in total.
        ByteBuffer yuv = ByteBuffer.allocateDirect(((int) Math.ceil(width / 2.0d)) * (halfHeight + halfHeight) + (width * height));
        // Chroma pairs (V, U) follow the full-size luma plane
        int chromaIndex = width * height;
        int lumaIndex = 0;
        int pixelIndex = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int pixel = pixels[pixelIndex];
                int blue = pixel & 255;
                int nextLumaIndex = lumaIndex + 1;
                int red = (pixel >> 16) & 255;
                int green = (pixel >> 8) & 255;
                // Integer luma formula: white (255,255,255) gives (56100 + 128) >> 8 = 219, plus
                // 16 = 235.
                yuv.put(lumaIndex, (byte) Math.min(255, ((((red * 66) + (green * 129)) + (blue * 25)) + 128 >> 8) + 16));
                // pixelIndex is row*width + col, which is even on an even row exactly when col is
                // even. So one V and U pair is written for each 2x2 block, taken from its top-left
                // pixel.
                if (row % 2 == 0 && pixelIndex % 2 == 0) {
                    // V is written before U, matching the VU order of the plane path above.
                    yuv.put(chromaIndex, (byte) Math.min(255, ((((red * 112) + ((-94) * green)) + ((-18) * blue)) + 128 >> 8) + 128));
                    int uIndex = chromaIndex + 1;
                    yuv.put(uIndex, (byte) Math.min(255, ((((red * (-38)) + ((-74) * green)) + (blue * 112)) + 128 >> 8) + 128));
                    chromaIndex = uIndex + 1;
                }
                pixelIndex++;
                lumaIndex = nextLumaIndex;
            }
        }
        return yuv;
    }

    /**
     * Copies one plane into output, starting at outputIndex and advancing step bytes per sample.
     * Within a row it reads pixelStride apart, and rows begin rowStride apart.
     */
    public static final void copyPlane(Image.Plane plane, int width, int height, byte[] output, int outputIndex, int step) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        int limit = buffer.limit();
        // rowCount is limit divided by rowStride, rounded up, because the last row may be shorter
        // than the stride. With limit 153599 and stride 640, (153599 + 639) / 640 = 240.
        int rowStride = (limit + plane.getRowStride()) - 1;
        int rowCount = rowStride / plane.getRowStride();
        // An empty buffer gives 0 rows, so nothing is written.
        if (rowCount == 0) {
            return;
        }
        // Scales the width by how many image rows share one plane row: 640 / (480 / 480) = 640 for
        // luma, and 640 / (480 / 240) = 320 for a half-height chroma plane.
        int pixelsPerRow = width / (height / rowCount);
        int rowStart = 0;
        for (int row = 0; row < rowCount; row++) {
            int index = rowStart;
            for (int col = 0; col < pixelsPerRow; col++) {
                output[outputIndex] = buffer.get(index);
                outputIndex += step;
                index += plane.getPixelStride();
            }
            rowStart += plane.getRowStride();
        }
    }
}
