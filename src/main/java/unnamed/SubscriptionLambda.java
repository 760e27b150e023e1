/*
 * Subscribe callback that adds the stored entry to the owner group's entries and returns an
 * EntryRemoval built from the same owner and entry. Every call adds the entry again.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionLambda extends Lambda implements Function1 {
    public final TrackedGroup<Object> owner;
    public final TrackedGroup<Object>.Entry<Object, Object> subscriber;

    @Override
    public final Object invoke(Object o) {
        EffectScope onSubscribe = (EffectScope) o;
        this.owner.entries.add(this.subscriber);
        return new EntryRemoval(this.owner, this.subscriber);
    }

    public SubscriptionLambda(TrackedGroup<Object> group, TrackedGroup<Object>.Entry<Object, Object> entry) {
        super(1);
        this.owner = group;
        this.subscriber = entry;
    }
}
