/*
 * Immutable value pairing an image edge listener and a request edge listener with integer input
 * and output formats. equals accepts any OutputConfigBase and compares all four values through its
 * getters, so equal values match across implementations. hashCode and toString cover the same four
 * fields.
 */
package unnamed;

public final class OutputConfig extends CaptureStage.OutputConfigBase {
    public final DelegatingListener<androidx.camera.core.d> imageEdge;
    public final int inputFormat;
    public final int outputFormat;
    public final DelegatingListener<RequestEdge> requestEdge;

    public OutputConfig(DelegatingListener<androidx.camera.core.d> delegatingListener, DelegatingListener<RequestEdge> delegatingListener2, int i, int i2) {
        this.imageEdge = delegatingListener;
        this.requestEdge = delegatingListener2;
        this.inputFormat = i;
        this.outputFormat = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CaptureStage.OutputConfigBase)) {
            return false;
        }
        CaptureStage.OutputConfigBase outConfig = (CaptureStage.OutputConfigBase) obj;
        z = this.imageEdge.equals(outConfig.getImageEdge());
        // Stops at the first field that differs. Both edges must be non-null, because each is
        // compared with its own equals.
        return z && this.requestEdge.equals(outConfig.getRequestEdge()) && this.inputFormat == outConfig.getInputFormat() && this.outputFormat == outConfig.getOutputFormat();
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in, then the running value is multiplied by 1000003 with int
        // wrap-around. Field order matters, so swapping the two formats usually changes the hash.
        return (((((this.imageEdge.hashCode() ^ 1000003) * 1000003) ^ this.requestEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003 ^ this.outputFormat;
    }

    @Override // unnamed.CaptureStage.OutputConfigBase
    public final DelegatingListener<androidx.camera.core.d> getImageEdge() {
        return this.imageEdge;
    }

    @Override // unnamed.CaptureStage.OutputConfigBase
    public final int getInputFormat() {
        return this.inputFormat;
    }

    @Override // unnamed.CaptureStage.OutputConfigBase
    public final int getOutputFormat() {
        return this.outputFormat;
    }

    @Override // unnamed.CaptureStage.OutputConfigBase
    public final DelegatingListener<RequestEdge> getRequestEdge() {
        return this.requestEdge;
    }

    @Override
    public final String toString() {
        StringBuilder m = StringBuilderFactory.create("Out{imageEdge=");
        m.append(this.imageEdge);
        m.append(", requestEdge=");
        m.append(this.requestEdge);
        m.append(", inputFormat=");
        m.append(this.inputFormat);
        m.append(", outputFormat=");
        // The builder, the output format and the closing brace are passed to finish, which returns
        // the Out{...} text.
        return EncoderRegistry.finish(m, this.outputFormat, "}");
    }
}
