package unnamed;

import io.reactivex.rxjava3.core.MaybeEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchEmitterFunction extends Lambda implements Function1 {

    public final MaybeEmitter<String> emitter;

    public SearchEmitterFunction(MaybeEmitter<String> emitter) {
        super(1);
        this.emitter = emitter;
    }

    /**
     * Takes one RoomRequest and fails fast on null. It then passes the emitter and a PropertyProvider
     * of the request to completeOnce.
     */
    @Override
    public final Object invoke(Object obj) {
        RoomRequest request = (RoomRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        MaybeEmitter<String> emitter = this.emitter;
        Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
        CommonExtensionsKt.completeOnce(emitter, new PropertyProvider(request));
        return Unit.INSTANCE;
    }
}
