/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode.BarcodeScanning), which can't run here: hands
 * out a scanner that decodes with ZXing.
 */
package com.google.mlkit.vision.barcode;

/** Entry point for barcode scanners. */
public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    /** A scanner for all supported formats. */
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
