/*
 * Captures a removed media stream and, on invoke, returns the onRemoveStream log line from the
 * stream's toString.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.MediaStream;

public final class RemoveStreamLog extends Lambda implements Function0 {
    public final MediaStream stream;

    public RemoveStreamLog(MediaStream stream) {
        super(0);
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        return "onRemoveStream:: stream=" + stream;
    }
}
