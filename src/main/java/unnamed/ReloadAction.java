/*
 * Zero-argument callback that calls the owner's reload with false, 2 and 0, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final ReloadOwner owner;

    public ReloadAction(final ReloadOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        this.owner.reload(false, 2, 0);
        return Unit.INSTANCE;
    }
}
