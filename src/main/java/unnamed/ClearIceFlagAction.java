/*
 * A no-argument function that adds a fixed flag to the publisher and returns Unit. The observer
 * passes it as the error action when sending an ICE candidate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearIceFlagAction extends Lambda implements Function0 {
    public final VideoRoomPublisher publisher;

    public ClearIceFlagAction(VideoRoomPublisher videoRoomPublisher) {
        super(0);
        this.publisher = videoRoomPublisher;
    }

    @Override
    public final Object invoke() {
        this.publisher.addFlag(67108864);
        return Unit.INSTANCE;
    }
}
