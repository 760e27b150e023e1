package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function that, each time it is invoked, calls addFlag(256) on the
 * AudioBridge it was built with and returns Unit.
 */
public final class ResizeAction extends Lambda implements Function0 {
    public final AudioBridge receiver;

    public ResizeAction(AudioBridge bridge) {
        super(0);
        this.receiver = bridge;
    }

    @Override
    public final Object invoke() {
        receiver.addFlag(256);
        return Unit.INSTANCE;
    }

}
