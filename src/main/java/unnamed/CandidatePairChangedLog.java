/*
 * Builds the debug log message for a selected candidate pair change only when invoke is called,
 * and prints just the event's reason field rather than the whole event.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.CandidatePairChangeEvent;

public final class CandidatePairChangedLog extends Lambda implements Function0 {
    public final CandidatePairChangeEvent event;

    public CandidatePairChangedLog(CandidatePairChangeEvent event) {
        super(0);
        this.event = event;
    }

    @Override
    public final Object invoke() {
        return "onSelectedCandidatePairChanged:: event=CandidatePairChangeEvent(reason=" + event.reason + ")";
    }
}
