/*
 * Immutable input for JpegCompression that pairs a Bitmap ImagePacket with a JPEG quality. equals
 * compares against any JpegCompression.Input through its getters, so it can equal another
 * implementation that has the same packet and quality.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Objects;

public final class JpegPacket extends JpegCompression.Input {
    public final ImagePacket<Bitmap> packet;
    public final int jpegQuality;

    public JpegPacket(ImagePacket<Bitmap> obj, int i) {
        // A null packet fails here with NullPointerException, so equals and hashCode can
        // dereference packet without a check.
        Objects.requireNonNull(obj, "Null packet");
        this.packet = obj;
        this.jpegQuality = i;
    }

    @Override
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final ImagePacket<Bitmap> getPacket() {
        return this.packet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JpegCompression.Input)) {
            return false;
        }
        JpegCompression.Input input = (JpegCompression.Input) obj;
        return this.packet.equals(input.getPacket()) && this.jpegQuality == input.getJpegQuality();
    }

    public final int hashCode() {
        // XORs the packet hash with 1000003, multiplies by 1000003 with int overflow wrapping,
        // then XORs in the quality. Equal packet and quality therefore give equal hashes.
        return ((this.packet.hashCode() ^ 1000003) * 1000003) ^ this.jpegQuality;
    }

    public final String toString() {
        StringBuilder d = StringBuilderFactory.create("In{packet=");
        d.append(this.packet);
        d.append(", jpegQuality=");
        return EncoderRegistry.appendAndBuild(d, this.jpegQuality, "}");
    }
}
