/*
 * Captures the removed candidate array and, on invoke, formats it with Arrays.toString, which
 * lists each element and prints "null" for a null array instead of throwing.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;

import org.webrtc.IceCandidate;

public final class IceCandidatesRemovedLog extends Lambda implements Function0 {
    public final IceCandidate[] candidates;

    public IceCandidatesRemovedLog(IceCandidate[] candidates) {
        super(0);
        this.candidates = candidates;
    }

    @Override
    public final Object invoke() {
        return "onIceCandidatesRemoved:: candidates=" + Arrays.toString(candidates);
    }
}
