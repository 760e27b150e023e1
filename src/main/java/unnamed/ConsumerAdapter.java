/*
 * RxJava Consumer that forwards each value to a stored target, with the behaviour chosen by an
 * index. Indices 0 through 26 treat the target as a Kotlin Function1 and invoke it with the value.
 * Any other index treats the target as an EventReceiver and passes it and the value to
 * EventReceiver.onEvent. Both fields are final, so one instance always takes the same branch for
 * every value it receives.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.backstage.view.imageView.AvatarView;

public final class ConsumerAdapter implements Consumer {
    /**
     * Holds a Function1 or an EventReceiver, depending on kind. If the two do not match, a
     * ClassCastException is thrown on the first accept, not at construction.
     */
    public final Object target;
    /**
     * Selects the branch in accept. It is never range-checked, so any value outside 0 to 26,
     * including a negative one, goes to the default branch.
     */
    public final int kind;

    @Override
    public final void accept(Object p0) {
        // Kinds 0 to 26 all invoke the function once with the incoming value. The cases differ
        // only in their null checks and in the extra static reads some of them make first.
        switch (this.kind) {
            // Any kind outside the listed cases lands here, and the target is handed to
            // EventReceiver.onEvent along with the value.
            default: EventReceiver.onEvent((EventReceiver) this.target, p0); return;
            case 0: {
                Function1 tmp0 = (Function1) this.target;
                // A null target throws here before the function runs, so a badly built adapter
                // fails on its first value rather than silently dropping it.
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            // Same forwarding as kind 0. The value is passed through unchanged and uncast, so the
            // function decides how to read it.
            case 1: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 2: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 3: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 4: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 5: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            // Kinds 6 to 21 repeat the same null check and call. A new kind needs its own case
            // here; otherwise it falls through to the EventReceiver path and fails the cast.
            case 6: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 7: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 8: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 9: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 10: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 11: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 12: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 13: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 14: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 15: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 16: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 17: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 18: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 19: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 20: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 21: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            // Unlike the other function kinds, kind 22 has no explicit null check, so a null
            // target surfaces as a NullPointerException from the invoke call itself.
            case 22: {
                ((Function1) this.target).invoke(p0);
                return;
            }
            case 23: {
                Function1 tmp0 = (Function1) this.target;
                int flags = RxUtils.flags;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            // After reading AvatarView.Companion, this case ends like kind 0: a null check on the
            // target, then one invoke with the value. Kinds 25 and 26 do the same without the
            // read.
            case 24: {
                Function1 tmp0 = (Function1) this.target;
                AvatarView.Companion companion = AvatarView.Companion;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 25: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
            case 26: {
                Function1 tmp0 = (Function1) this.target;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(p0);
                return;
            }
        }
    }

    /**
     * The index must match the target's type: 0 to 26 for a Function1 and anything else for an
     * EventReceiver. Nothing here checks that they agree.
     */
    public ConsumerAdapter(Object target, int index) {
        this.kind = index;
        this.target = target;
    }
}
