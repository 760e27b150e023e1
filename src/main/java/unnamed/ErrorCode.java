/*
 * Error values carrying a numeric code, a default message and an optional detail. Three final
 * subclasses fix codes 2 and 4, and 3 unless given another code. withDetail changes the instance
 * and returns it for chaining, and buildMessage joins message and detail. Subclasses compare and
 * hash only by their own errorCode, so message and detail never affect equality.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class ErrorCode {
    public final int code;
    public String message;
    public String detail;
    public final String defaultMessage;

    /**
     * On the first call with no message, the default is stored in message. For example, a
     * CommunicationError with detail "X" gives "Communication channel failed. X".
     */
    public final String buildMessage() {
        if (message == null || message.length() == 0) {
            message = defaultMessage;
        }
        return message + (detail == null ? "" : Intrinsics.stringPlus(" ", detail));
    }

    public ErrorCode(int code, String message) {
        this.code = code;
        this.defaultMessage = message;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * A null or empty detail is ignored, and any earlier detail is kept.
     */
    public final ErrorCode withDetail(String detail) {
        if (detail != null && detail.length() > 0) {
            this.detail = detail;
        }

        return this;
    }

    @Override
    public String toString() {
        return "ErrorCodes(code=" + code + ", message=" + buildMessage();
    }

    public final static class CommunicationError extends ErrorCode {
        public final int errorCode;

        /**
         * Both int parameters and the marker are ignored; the code is always 2.
         */
        public CommunicationError(int code, int mask, DefaultConstructorMarker marker) {
            super(2, "Communication channel failed.");
            this.errorCode = 2;
        }

        public CommunicationError() {
            this(0, 1, null);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
          // Every CommunicationError has errorCode 2, so any two instances are equal.
          return other instanceof CommunicationError
                  ? this.errorCode == ((CommunicationError)other).errorCode
                  : false;
        }

        @Override
        public final int hashCode() {
            // The hash uses the same field as equals, which keeps the two consistent.
            return this.errorCode;
        }

        @Override
        public final String toString() {
            return "ErrorCodes(code=" + getCode() + ", message=" + buildMessage();
        }
    }

    public final static class TimeoutError extends ErrorCode {
        public final int errorCode;

        /**
         * The parameters are ignored; the code is always 4.
         */
        public TimeoutError(int code, int mask, DefaultConstructorMarker marker) {
            super(4, "Request timed out.");
            this.errorCode = 4;
        }

        public TimeoutError() {
            this(0, 1, null);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof TimeoutError
                    ? this.errorCode == ((TimeoutError)other).errorCode
                    : false;
        }

        @Override
        public final int hashCode() {
            return this.errorCode;
        }

        @Override
        public final String toString() {
            return "ErrorCodes(code=" + getCode() + ", message=" + buildMessage();
        }
    }

    public final static class ServerEventError extends ErrorCode {
        public final int errorCode;

        /**
         * The code argument is ignored and 3 is used.
         */
        public ServerEventError(int code, int mask, DefaultConstructorMarker marker) {
            this(3);
        }

        /**
         * The caller's code is stored both as the base code and as errorCode, and equality
         * compares it.
         */
        public ServerEventError(int code) {
            super(code, "Server event failed.");
            this.errorCode = code;
        }

        public ServerEventError() {
            this(0, 1, null);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
           // Two ServerEventErrors are equal only when their codes match; for example, codes 3 and
           // 5 differ.
           return other instanceof ServerEventError
                   ? this.errorCode == ((ServerEventError)other).errorCode
                   : false;
        }

        @Override
        public final int hashCode() {
            return this.errorCode;
        }

        @Override
        public final String toString() {
            return "ErrorCodes(code=" + getCode() + ", message=" + buildMessage();
        }
    }


}
