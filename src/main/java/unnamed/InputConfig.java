/*
 * Immutable value holding an input edge listener and two integer formats, with equality, hashing
 * and a text form over all three. equals accepts any InputConfigBase and compares through its
 * getters, so two different implementations with the same values are equal.
 */
package unnamed;

public final class InputConfig extends ProcessingStage.InputConfigBase {
    public final DelegatingListener<ProcessingStage.InputEdge> edge;
    public final int inputFormat;
    public final int outputFormat;

    public InputConfig(DelegatingListener<ProcessingStage.InputEdge> delegatingListener, int i, int i2) {
        this.edge = delegatingListener;
        this.inputFormat = i;
        this.outputFormat = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProcessingStage.InputConfigBase)) {
            return false;
        }
        ProcessingStage.InputConfigBase inConfig = (ProcessingStage.InputConfigBase) obj;
        // The edge must be non-null, because it is compared with its own equals before the formats
        // are checked.
        z = this.edge.equals(inConfig.getEdge());
        return z && this.inputFormat == inConfig.getInputFormat() && this.outputFormat == inConfig.getOutputFormat();
    }

    @Override // unnamed.ProcessingStage.InputConfigBase
    public final DelegatingListener<ProcessingStage.InputEdge> getEdge() {
        return this.edge;
    }

    @Override // unnamed.ProcessingStage.InputConfigBase
    public final int getInputFormat() {
        return this.inputFormat;
    }

    @Override // unnamed.ProcessingStage.InputConfigBase
    public final int getOutputFormat() {
        return this.outputFormat;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in order: XOR each in, then multiply by 1000003, letting int overflow
        // wrap. Configs that are equal under equals therefore get equal hashes.
        return (((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.inputFormat) * 1000003 ^ this.outputFormat;
    }

    @Override
    public final String toString() {
        StringBuilder m = StringBuilderFactory.create("In{edge=");
        m.append(this.edge);
        m.append(", inputFormat=");
        m.append(this.inputFormat);
        m.append(", outputFormat=");
        // The builder, the output format and the closing brace are passed to finish, which returns
        // the completed text.
        return EncoderRegistry.finish(m, this.outputFormat, "}");
    }
}
