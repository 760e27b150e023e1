/*
 * Captures an added media stream and, on invoke, returns the onAddStream log line built from the
 * stream's toString.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.MediaStream;

public final class OnAddStreamLog extends Lambda implements Function0 {
    public final MediaStream stream;

    public OnAddStreamLog(MediaStream mediaStream) {
        super(0);
        this.stream = mediaStream;
    }

    @Override
    public final Object invoke() {
        return "onAddStream:: stream=" + this.stream;
    }
}
