/*
 * Immutable triple of standard, transfer and range codes for a video data space. It equals any
 * EncoderDataSpace whose getters report the same three values, and mixes them into its hash with
 * the 1000003 multiplier.
 */
package unnamed;

public final class VideoEncoderDataSpace extends EncoderDataSpace {
    public final int standard;
    public final int transfer;
    public final int range;

    public VideoEncoderDataSpace(int standard, int transfer, int range) {
        this.standard = standard;
        this.transfer = transfer;
        this.range = range;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncoderDataSpace)) {
            return false;
        }
        EncoderDataSpace dataSpace = (EncoderDataSpace) obj;
        return this.standard == dataSpace.getStandard() && this.transfer == dataSpace.getTransfer() && this.range == dataSpace.getRange();
    }

    @Override
    public final int hashCode() {
        // Each step XORs in a field and multiplies by 1000003, with int overflow wrapping. Field
        // order matters: swapping the standard and transfer values generally changes the hash.
        return ((((this.standard ^ 1000003) * 1000003) ^ this.transfer) * 1000003) ^ this.range;
    }

    @Override
    public final String toString() {
        // For (1, 2, 3), the text reads VideoEncoderDataSpace{standard=1, transfer=2, range=, and
        // then EncoderRegistry.appendAndBuild is given 3 and "}".
        StringBuilder d = StringBuilderFactory.create("VideoEncoderDataSpace{standard=");
        d.append(this.standard);
        d.append(", transfer=");
        d.append(this.transfer);
        d.append(", range=");
        return EncoderRegistry.appendAndBuild(d, this.range, "}");
    }

    @Override
    public final int getRange() {
        return this.range;
    }

    @Override
    public final int getStandard() {
        return this.standard;
    }

    @Override
    public final int getTransfer() {
        return this.transfer;
    }
}
