package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function that wraps SessionCallbacks in a CallbacksEntry. It returns a new
 * ValuePair of EntryKey.INSTANCE and that entry.
 */
public final class SessionFactory extends Lambda implements Function1 {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a SessionCallbacks throws ClassCastException here.
        SessionCallbacks callbacks = (SessionCallbacks) o;
        EntryKey key = EntryKey.INSTANCE;
        CallbacksEntry input = new CallbacksEntry(callbacks);
        ValuePair defaultPair = ValuePairs.DEFAULT;
        return new ValuePair<>(key, input);
    }
}
