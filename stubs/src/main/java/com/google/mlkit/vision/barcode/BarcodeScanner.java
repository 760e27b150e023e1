/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode.BarcodeScanner), which can't run here: the
 * decoding is handed on to ZXing (com.google.zxing:core).
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Finds barcodes in images; an image without a readable code gives an empty list, as ML Kit does. */
public class BarcodeScanner {
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    BarcodeScanner() {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** Decodes the image and returns the codes found. */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            return Tasks.forResult(decode(image));
        } catch (RuntimeException e) {
            return Tasks.forException(e);
        }
    }

    private List<Barcode> decode(InputImage image) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(image.toLuminanceSource()));
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(bitmap, hints);
            return Collections.singletonList(new Barcode(result.getText()));
        } catch (ReaderException notFound) {
            return Collections.emptyList();
        } finally {
            reader.reset();
        }
    }
}
