/*
 * Holds a primitive element whose content is the string form of any body. The pretty flag decides
 * only whether toString quotes the text. Equality and hashing use the flag and the text alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextContent extends PrimitiveElement {
    public final boolean pretty;
    public final InlineDescriptor payload;
    public final String text;

    public TextContent(Object obj, boolean z) {
        super(null);
        Intrinsics.checkNotNullParameter(obj, "body");
        this.pretty = z;
        // The payload is always null in this constructor; the body is turned into a string once
        // and kept.
        this.payload = null;
        this.text = obj.toString();
    }

    @Override
    public final String getContent() {
        return this.text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TextContent.class == obj.getClass()) {
            TextContent textContent = (TextContent) obj;
            if (this.pretty != textContent.pretty) {
                return false;
            }
            // The always-null payload is left out, so two instances with equal text and flag are
            // equal.
            return Intrinsics.areEqual(this.text, textContent.text);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean hash values for true and false, mixed in with a factor of
        // 31.
        return this.text.hashCode() + ((this.pretty ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        // When pretty is set, the text is written quoted and escaped; otherwise it is returned as
        // it is.
        if (this.pretty) {
            StringBuilder sb = new StringBuilder();
            StringQuoting.printQuoted(sb, this.text);
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
            return sb2;
        }
        return this.text;
    }
}
