/*
 * Stand-in for the UCrop image-crop library (com.yalantis.ucrop), which the build's registry does not serve:
 * the request code and the intent extras its crop screen reads and answers with.
 */
package com.yalantis.ucrop;

/** Request code and intent extra names of the crop screen ({@link UCropActivity}). */
public final class UCrop {
    /** Request code the app uses when it starts the crop screen for a result. */
    public static final int REQUEST_CROP = 69;
    /** Result code of a crop that failed; the cause is in {@link #EXTRA_ERROR}. */
    public static final int RESULT_ERROR = 96;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";

    /** The picture to crop (a content or file Uri). */
    public static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".InputUri";
    /** Where the cropped picture is written; the result repeats it. */
    public static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".OutputUri";
    /** Width in pixels of the written picture. */
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = EXTRA_PREFIX + ".ImageWidth";
    /** Height in pixels of the written picture. */
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = EXTRA_PREFIX + ".ImageHeight";
    /** Width to height ratio of the written picture. */
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = EXTRA_PREFIX + ".CropAspectRatio";
    /** The Throwable of a failed crop. */
    public static final String EXTRA_ERROR = EXTRA_PREFIX + ".Error";
    /** Requested aspect ratio, horizontal part (0 or absent: keep the picture's own ratio). */
    public static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".AspectRatioX";
    /** Requested aspect ratio, vertical part. */
    public static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".AspectRatioY";
    /** Largest width of the written picture (absent: no limit). */
    public static final String EXTRA_MAX_SIZE_X = EXTRA_PREFIX + ".MaxSizeX";
    /** Largest height of the written picture (absent: no limit). */
    public static final String EXTRA_MAX_SIZE_Y = EXTRA_PREFIX + ".MaxSizeY";

    private UCrop() {
    }
}
