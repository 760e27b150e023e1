/*
 * Names the states a session can be in through one interface with six implementations: five
 * stateless singletons reached through INSTANCE, and ReconnectingState, which carries why the
 * connection is being restored. The singletons define no equals, so only identity tells them
 * apart.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Session lifecycle states. All are singletons compared by identity, except ReconnectingState.
 */
public interface SessionState {

    public static final class ConnectedState implements SessionState {
        public static final ConnectedState INSTANCE = new ConnectedState();
    }

    public static final class ConnectingState implements SessionState {
        public static final ConnectingState INSTANCE = new ConnectingState();
    }

    public static final class DisconnectedState implements SessionState {
        public static final DisconnectedState INSTANCE = new DisconnectedState();
    }

    public static final class ClosedState implements SessionState {
        public static final ClosedState INSTANCE = new ClosedState();
    }

    public static final class FailedState implements SessionState {
        public static final FailedState INSTANCE = new FailedState();
    }

    /**
     * Carries the reconnect cause. Two instances with equal causes are equal and hash alike.
     * hashCode needs a non-null cause, while equals accepts null.
     */
    public static final class ReconnectingState implements SessionState {

        /**
         * Public and final, read directly; it can be null, since the constructor doesn't check it.
         */
        public final ReconnectCause cause;

        public ReconnectingState(ReconnectCause cause) {
            this.cause = cause;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ReconnectingState)) {
                return false;
            }
            // Intrinsics.areEqual treats two null causes as equal and otherwise calls the cause's
            // equals.
            return Intrinsics.areEqual(this.cause, ((ReconnectingState) other).cause);
        }

        @Override
        public final int hashCode() {
            return this.cause.hashCode();
        }

        @Override
        public final String toString() {
            // A null cause prints as Reconnecting(cause=null).
            return "Reconnecting(cause=" + this.cause + ')';
        }
    }
}
