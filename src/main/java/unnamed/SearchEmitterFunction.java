package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchEmitterFunction extends Lambda implements Function1 {

    public final Emitter<String> emitter;

    public SearchEmitterFunction(Emitter<String> emitter) {
        super(1);
        this.emitter = emitter;
    }

    /**
     * Takes one RoomRequest and fails fast on null. It then passes the emitter and a MessageMapper
     * of the request to completeOnce.
     */
    @Override
    public final Object invoke(Object obj) {
        RoomRequest request = (RoomRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        Emitter<String> emitter = this.emitter;
        Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
        CommonExtensionsKt.completeOnce(emitter, new MessageMapper(request));
        return Unit.INSTANCE;
    }
}
