/*
 * Captures one ICE candidate and, on invoke, returns the onIceCandidate log line built from the
 * candidate's toString.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.IceCandidate;

public final class IceCandidateLog extends Lambda implements Function0 {
    public final IceCandidate candidate;

    public IceCandidateLog(IceCandidate candidate) {
        super(0);
        this.candidate = candidate;
    }

    @Override
    public final Object invoke() {
        return "onIceCandidate:: candidate=" + candidate;
    }
}
