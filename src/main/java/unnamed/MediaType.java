/*
 * Parsed media type that keeps the full text, a subtype and a flat parameter array; parse hands
 * the work to MediaTypeParser. Identity rests only on the full text: equals, hashCode and toString
 * all use mediaType and ignore subtype and parameters. charsetOrDefault scans the parameters for a
 * charset.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;

public final class MediaType {
    public final String mediaType;
    public final String[] parameters;
    public final String subtype;

    public MediaType(String type, String subtype, String parameter, String[] parameters) {
        Intrinsics.checkNotNullParameter(type, "mediaType");
        this.mediaType = type;
        this.subtype = subtype;
        this.parameters = parameters;
    }

    public static final MediaType parse(String toMediaTypeOrNull) {
        Intrinsics.checkNotNullParameter(toMediaTypeOrNull, "<this>");
        return MediaTypeParser.parseMediaType(toMediaTypeOrNull);
    }

    public final Charset charsetOrDefault(Charset charset) {
        TokenPattern pattern = MediaTypeParser.pattern;
        // For the array [a, 1, charset, utf-8] the bound is 2, so only names at indices 0 and 2
        // are tested.
        int progressionLastElement = CoroutineHelpers.progressionLastElement(0, this.parameters.length - 1, 2);
        // Parameters are stored as alternating name and value entries
        String str = null;
        if (progressionLastElement >= 0) {
            int i = 0;
            while (true) {
                // Case-insensitive exact match: only a name equal to "charset", in any case, is
                // taken.
                if (StringsKt.equals(this.parameters[i], "charset", true)) {
                    // The value after the first matching name is taken; any later charset entries
                    // are ignored.
                    str = this.parameters[i + 1];
                    break;
                } else if (i == progressionLastElement) {
                    break;
                } else {
                    i += 2;
                }
            }
        }
        if (str == null) {
            return charset;
        }
        try {
            // An unknown or malformed name falls back to the default. Catching
            // IllegalArgumentException covers both cases, because UnsupportedCharsetException and
            // IllegalCharsetNameException are subclasses of it.
            return Charset.forName(str);
        } catch (IllegalArgumentException unused) {
            return charset;
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean z;
        TokenPattern pattern = MediaTypeParser.pattern;
        if (other instanceof MediaType) {
            z = Intrinsics.areEqual(((MediaType) other).mediaType, this.mediaType);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        TokenPattern pattern = MediaTypeParser.pattern;
        return this.mediaType.hashCode();
    }

    @Override
    public final String toString() {
        TokenPattern pattern = MediaTypeParser.pattern;
        return this.mediaType;
    }
}
