/*
 * Two value types describe audio failures, one for recording and one for playback, and either can
 * be used wherever a FailureReason is expected. Each carries an optional numeric code, an optional
 * message and a cause that both constructors leave null. Each implements equality, hashing and
 * text by hand over those three fields. The two subclasses mirror each other line for line, so a
 * change to one usually needs the same change in the other.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class AudioFailure implements FailureReason {

    public static final class RecordFailure extends AudioFailure {
        public final Integer code;
        public final String message;
        public final String cause;

        public RecordFailure() {
            // Passing 7 sets the default bits for both code and message, so both fields end up
            // null; the bit with value 4 has no effect in the constructor.
            this(null, null, 7);
        }

        /**
         * Bit 1 of defaults forces code to null and bit 2 forces message to null, whatever was
         * passed; for example (5, "x", 2) yields code 5 and message null.
         */
        public RecordFailure(Integer code, String message, int defaults) {
            code = (defaults & 1) != 0 ? null : code;
            message = (defaults & 2) != 0 ? null : message;
            this.code = code;
            this.message = message;
            this.cause = null;
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            // Fields are folded in the same order equals compares them; for code 5 with null
            // message and cause, 5*31 = 155, then 155*31 = 4805, plus 0 gives 4805.
            int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
            String str = this.message;
            int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.cause;
            return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Only another RecordFailure can match, so a TrackFailure with identical fields is
            // never equal to it.
            if (!(other instanceof RecordFailure)) {
                return false;
            }
            RecordFailure recordFailure = (RecordFailure) other;
            if (!Intrinsics.areEqual(this.code, recordFailure.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, recordFailure.message)) {
                return false;
            }
            if (Intrinsics.areEqual(this.cause, recordFailure.cause)) {
                return true;
            }
            return false;
        }

        @Override
        public final String toString() {
            Integer num = this.code;
            String str = this.message;
            return "AudioRecordFailure(code=" + num + ", message=" + str + ", cause=" + this.cause + ")";
        }
    }

    public static final class TrackFailure extends AudioFailure {
        public final Integer code;
        public final String message;
        public final String cause;

        public TrackFailure() {
            this(null, null, 7);
        }

        public TrackFailure(Integer code, String message, int defaults) {
            code = (defaults & 1) != 0 ? null : code;
            message = (defaults & 2) != 0 ? null : message;
            this.code = code;
            this.message = message;
            this.cause = null;
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
            String str = this.message;
            int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.cause;
            return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Likewise only another TrackFailure can match, so the two failure kinds never compare
            // equal.
            if (!(other instanceof TrackFailure)) {
                return false;
            }
            TrackFailure trackFailure = (TrackFailure) other;
            if (!Intrinsics.areEqual(this.code, trackFailure.code)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, trackFailure.message)) {
                return false;
            }
            if (Intrinsics.areEqual(this.cause, trackFailure.cause)) {
                return true;
            }
            return false;
        }

        @Override
        public final String toString() {
            Integer num = this.code;
            String str = this.message;
            return "AudioTrackFailure(code=" + num + ", message=" + str + ", cause=" + this.cause + ")";
        }
    }
}
