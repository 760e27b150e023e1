/*
 * Stand-in for ML Kit's image input (com.google.mlkit.vision.common.InputImage), which can't run here: keeps the
 * frame's pixels as a ZXing luminance source for the stand-in barcode scanner.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;

import java.nio.ByteBuffer;

/** An image to analyse, copied out of the camera frame so the frame can be closed afterwards. */
public class InputImage {
    private final LuminanceSource source;
    private final int rotationDegrees;

    private InputImage(LuminanceSource source, int rotationDegrees) {
        this.source = source;
        this.rotationDegrees = rotationDegrees;
    }

    /** Wraps a camera frame (YUV_420_888 or JPEG), read upright after turning it by rotationDegrees. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        if (image.getFormat() == ImageFormat.JPEG) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer().duplicate();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("Undecodable JPEG image");
            }
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new InputImage(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels),
                    rotationDegrees);
        }
        if (image.getFormat() != ImageFormat.YUV_420_888) {
            throw new IllegalArgumentException("Only YUV_420_888 and JPEG images are supported");
        }
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane luma = image.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer().duplicate();
        int rowStride = luma.getRowStride();
        int pixelStride = luma.getPixelStride();
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                y[row * width + col] = buffer.get(row * rowStride + col * pixelStride);
            }
        }
        return new InputImage(new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false),
                rotationDegrees);
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    /** The image's brightness values, as the stand-in scanner reads them. */
    public LuminanceSource toLuminanceSource() {
        return source;
    }
}
