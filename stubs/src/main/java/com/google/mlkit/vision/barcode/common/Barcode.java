/*
 * Stand-in for ML Kit barcode scanning (com.google.mlkit.vision.barcode.common.Barcode), which can't run here: one
 * decoded code, holding only the raw value the app reads.
 */
package com.google.mlkit.vision.barcode.common;

/** A barcode found in an image. */
public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The code's contents as text, or null when it has none. */
    public String getRawValue() {
        return rawValue;
    }

    @Override
    public String toString() {
        return "Barcode{rawValue=" + rawValue + "}";
    }
}
