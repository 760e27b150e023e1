/*
 * MediaError value with an optional code, message and cause. equals, hashCode and toString use all
 * three fields, and a null field only matches another null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MediaStreamRemovedError implements MediaError {
    public final Integer code;
    public final String message;
    public final String cause;

    public MediaStreamRemovedError() {
        // Mask 7 sets bits 1 and 2, so both code and message end up null, which makes every field
        // of this instance null.
        this(null, null, 7);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaStreamRemovedError)) {
            return false;
        }
        MediaStreamRemovedError mediaStreamRemovedError = (MediaStreamRemovedError) other;
        if (!Intrinsics.areEqual(this.code, mediaStreamRemovedError.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, mediaStreamRemovedError.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.cause, mediaStreamRemovedError.cause);
    }

    public final int hashCode() {
        Integer num = this.code;
        // Computes (codeHash * 31 + messageHash) * 31 + causeHash, counting a null field as 0. For
        // example, the all-null instance from the no-argument constructor hashes to 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int iHashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.cause;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        Integer num = this.code;
        String str = this.message;
        String str2 = this.cause;
        return "MediaStreamRemovedError(code=" + num + ", message=" + str + ", cause=" + str2 + ")";
    }

    /**
     * Mask bit 1 discards num and bit 2 discards str, leaving that field null; no other bit is
     * checked. cause is set to null whatever the arguments are.
     */
    public MediaStreamRemovedError(Integer num, String str, int i) {
        str = (i & 2) != 0 ? null : str;
        this.code = (i & 1) != 0 ? null : num;
        this.message = str;
        this.cause = null;
    }
}
