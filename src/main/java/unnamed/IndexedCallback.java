/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, passing each accepted value straight to the
 * wrapped callback and discarding what the callback returns. The index selects a branch of the
 * switch in accept, but every branch, including default for values outside 0 to 28, makes the same
 * call. Instances therefore differ only in the index they store, and behaviour does not depend on
 * it.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Consumer {
    /**
     * Stored as given; any int is accepted, since the default branch covers negative values and
     * values above 28.
     */
    public final int index;
    /**
     * Invoked once per accept call, and any exception it throws propagates out of accept to the
     * caller.
     */
    public final Function1 callback;

    // Every index forwards the value to the same callback.
    @Override
    public final void accept(Object p0) {
        switch (index) {
            case 0:
                callback.invoke(p0);
                return;
            case 1:
                callback.invoke(p0);
                return;
            case 2:
                callback.invoke(p0);
                return;
            case 3:
                callback.invoke(p0);
                return;
            case 4:
                callback.invoke(p0);
                return;
            case 5:
                callback.invoke(p0);
                return;
            case 6:
                callback.invoke(p0);
                return;
            case 7:
                callback.invoke(p0);
                return;
            case 8:
                callback.invoke(p0);
                return;
            case 9:
                callback.invoke(p0);
                return;
            case 10:
                callback.invoke(p0);
                return;
            case 11:
                callback.invoke(p0);
                return;
            case 12:
                callback.invoke(p0);
                return;
            case 13:
                callback.invoke(p0);
                return;
            case 14:
                callback.invoke(p0);
                return;
            case 15:
                callback.invoke(p0);
                return;
            case 16:
                callback.invoke(p0);
                return;
            case 17:
                callback.invoke(p0);
                return;
            case 18:
                callback.invoke(p0);
                return;
            case 19:
                callback.invoke(p0);
                return;
            case 20:
                callback.invoke(p0);
                return;
            case 21:
                callback.invoke(p0);
                return;
            case 22:
                callback.invoke(p0);
                return;
            case 23:
                callback.invoke(p0);
                return;
            case 24:
                callback.invoke(p0);
                return;
            case 25:
                callback.invoke(p0);
                return;
            case 26:
                callback.invoke(p0);
                return;
            case 27:
                callback.invoke(p0);
                return;
            case 28:
                callback.invoke(p0);
                return;
            default:
                // Reached for any index outside 0 to 28.
                callback.invoke(p0);
                return;
        }
    }

    /**
     * The callback comes first and the index second, the reverse of the field order.
     */
    public IndexedCallback(Function1 function1, int i) {
        this.index = i;
        this.callback = function1;
    }
}
