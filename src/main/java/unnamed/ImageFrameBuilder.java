/*
 * Builds a logging event for one processed image. It records timing, status and permission flags,
 * model info from the processor's options, the two dimensions, the image format with an estimated
 * byte size, and whether the processor uses the thick model. processor and the static
 * imageConverter must be non-null, or build throws NullPointerException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class ImageFrameBuilder implements LogEventSupplier {
    public final long elapsedMs;
    public final DimensionSource primarySize;
    public final DimensionSource secondarySize;
    public final InputImage image;
    public final VisionProcessor processor;
    public final ResultStatus width;

    public ImageFrameBuilder(VisionProcessor processor, long elapsedMs, ResultStatus width, DimensionSource primarySize, DimensionSource secondarySize, InputImage image) {
        this.processor = processor;
        this.elapsedMs = elapsedMs;
        this.width = width;
        this.primarySize = primarySize;
        this.secondarySize = secondarySize;
        this.image = image;
    }

    @Override
    public final LogEvent build() {
        Objects.requireNonNull(this.processor);
        ImageInfoBuilder imageInfo = new ImageInfoBuilder();
        ProcessingInfoBuilder processingInfo = new ProcessingInfoBuilder();
        // Masking clears the sign bit so the value is never negative; for example, -1 becomes
        // Long.MAX_VALUE.
        processingInfo.lastUpdated = Long.valueOf(this.elapsedMs & 0x7fffffffffffffffL);
        processingInfo.status = this.width;
        processingInfo.hasPermission = VisionProcessor.hasPermission;
        Boolean bool = Boolean.TRUE;
        // Both flags are set to TRUE on every event.
        processingInfo.isStable = bool;
        processingInfo.hasFlash = bool;
        ProcessingInfo info = new ProcessingInfo(processingInfo);
        imageInfo.processingInfo = info;
        imageInfo.modelInfo = ModelInfos.from(this.processor.options);
        // The ResultStatus field named width was stored as the status above; the image dimensions
        // come from the two DimensionSources.
        imageInfo.width = Integer.valueOf(this.primarySize.getValue());
        imageInfo.height = Integer.valueOf(this.secondarySize.getValue());
        int format = this.image.format;
        Objects.requireNonNull(VisionProcessor.imageConverter);
        int currentFormat = this.image.format;
        // Estimate the image size in bytes
        int byteSize = 0;
        if (currentFormat == -1) {
            Bitmap bitmap = this.image.bitmap;
            Objects.requireNonNull(bitmap, "null reference");
            byteSize = bitmap.getAllocationByteCount();
        } else if (currentFormat == 17 || currentFormat == 842094169) {
            // NV21 and YV12 images hold their bytes in one buffer.
            ByteBuffer buffer = this.image.byteBuffer;
            Objects.requireNonNull(buffer, "null reference");
            byteSize = buffer.limit();
        }
        // Only the first plane is measured and then scaled by 3/2; a limit of 307200 gives 460800.
        if (currentFormat == 35) {
            Image.Plane[] planes = this.image.getPlanes();
            Objects.requireNonNull(planes, "null reference");
            byteSize = (planes[0].getBuffer().limit() * 3) / 2;
        }
        // Any other format, including 16, leaves byteSize at 0.
        FormatInfoBuilder formatInfo = new FormatInfoBuilder(3);
        // Maps -1 to BITMAP, 16 to NV16, 17 to NV21, 35 to YUV_420_888 and 842094169 to YV12;
        // anything else becomes UNKNOWN_FORMAT.
        formatInfo.format = format != -1 ? format != 16 ? format != 17 ? format != 35 ? format != 842094169 ? LoggedImageFormat.UNKNOWN_FORMAT : LoggedImageFormat.YV12 : LoggedImageFormat.YUV_420_888 : LoggedImageFormat.NV21 : LoggedImageFormat.NV16 : LoggedImageFormat.BITMAP;
        // The mask keeps the stored size non-negative.
        formatInfo.byteSize = Integer.valueOf(byteSize).intValue() & 0x7fffffff;
        imageInfo.imageInfo = new PairKey(formatInfo);
        LogEventBuilder event = new LogEventBuilder();
        event.type = this.processor.thickModel ? ModelType.TYPE_THICK : ModelType.TYPE_THIN;
        event.imageEvent = new ImageEvent(imageInfo);
        return LogEvents.of(event);
    }
}
