/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer and Predicate interfaces. The kind
 * chosen at construction picks a switch branch. In accept every branch passes the item to the same
 * function and drops its result; in test every branch passes the item and casts the result to
 * Boolean. Most branches first check the function with Intrinsics, which throws with the name
 * $tmp0 if it is null. Kinds 26 and 27 in accept skip that check. So a kind changes only how a
 * null function fails, never what a non-null function receives.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter2 implements Predicate, Consumer {
    /**
     * The wrapped function; it receives each item unchanged, and is not checked until accept or
     * test runs.
     */
    public final Function1 function;
    /**
     * Picks the switch branch. accept names kinds 0 to 28 and test names 0 to 3; any other value,
     * including negatives, takes the default branch, which acts like the checked numbered cases.
     */
    public final int kind;

    @Override
    public void accept(Object obj) {

        // The numbered cases and default all end in the same call, so a new kind needs no new case
        // unless it must behave differently.
        switch (this.kind) {
            case 0: {
                final Function1 function = this.function;
                // checkNotNullParameter throws before the item reaches the function when function
                // is null, naming it $tmp0 in the message.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The return value is dropped; an exception thrown by the function reaches whoever
                // called accept, such as the RxJava operator.
                function.invoke(obj);
                break;
            }
            case 1: {
                final Function1 function2 = this.function;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                function2.invoke(obj);
                break;
            }
            case 2: {
                final Function1 function3 = this.function;
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                function3.invoke(obj);
                break;
            }
            case 3: {
                final Function1 function4 = this.function;
                Intrinsics.checkNotNullParameter(function4, "$tmp0");
                function4.invoke(obj);
                break;
            }
            case 4: {
                final Function1 function5 = this.function;
                Intrinsics.checkNotNullParameter(function5, "$tmp0");
                function5.invoke(obj);
                break;
            }
            case 5: {
                final Function1 function6 = this.function;
                Intrinsics.checkNotNullParameter(function6, "$tmp0");
                function6.invoke(obj);
                break;
            }
            case 6: {
                final Function1 function7 = this.function;
                Intrinsics.checkNotNullParameter(function7, "$tmp0");
                function7.invoke(obj);
                break;
            }
            case 7: {
                final Function1 function8 = this.function;
                Intrinsics.checkNotNullParameter(function8, "$tmp0");
                function8.invoke(obj);
                break;
            }
            case 8: {
                final Function1 function9 = this.function;
                Intrinsics.checkNotNullParameter(function9, "$tmp0");
                function9.invoke(obj);
                break;
            }
            case 9: {
                final Function1 function10 = this.function;
                Intrinsics.checkNotNullParameter(function10, "$tmp0");
                function10.invoke(obj);
                break;
            }
            case 10: {
                final Function1 function11 = this.function;
                Intrinsics.checkNotNullParameter(function11, "$tmp0");
                function11.invoke(obj);
                break;
            }
            case 11: {
                final Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                break;
            }
            case 12: {
                final Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                break;
            }
            case 13: {
                final Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                break;
            }
            case 14: {
                final Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                break;
            }
            case 15: {
                final Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                break;
            }
            case 16: {
                final Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                break;
            }
            case 17: {
                final Function1 function18 = this.function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                break;
            }
            case 18: {
                final Function1 function19 = this.function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                break;
            }
            case 19: {
                final Function1 function20 = this.function;
                Intrinsics.checkNotNullParameter(function20, "$tmp0");
                function20.invoke(obj);
                break;
            }
            case 20: {
                final Function1 function21 = this.function;
                Intrinsics.checkNotNullParameter(function21, "$tmp0");
                function21.invoke(obj);
                break;
            }
            case 21: {
                final Function1 function22 = this.function;
                Intrinsics.checkNotNullParameter(function22, "$tmp0");
                function22.invoke(obj);
                break;
            }
            case 22: {
                final Function1 function23 = this.function;
                Intrinsics.checkNotNullParameter(function23, "$tmp0");
                function23.invoke(obj);
                break;
            }
            case 23: {
                final Function1 function24 = this.function;
                Intrinsics.checkNotNullParameter(function24, "$tmp0");
                function24.invoke(obj);
                break;
            }
            case 24: {
                final Function1 function25 = this.function;
                Intrinsics.checkNotNullParameter(function25, "$tmp0");
                function25.invoke(obj);
                break;
            }
            case 25: {
                final Function1 function26 = this.function;
                Intrinsics.checkNotNullParameter(function26, "$tmp0");
                function26.invoke(obj);
                break;
            }
            // No null check on this path, so a null function fails with a plain
            // NullPointerException at the call instead of the Intrinsics message.
            case 26: {
                this.function.invoke(obj);
                break;
            }
            case 27: {
                this.function.invoke(obj);
                break;
            }
            case 28: {
                final Function1 function27 = this.function;
                Intrinsics.checkNotNullParameter(function27, "$tmp0");
                function27.invoke(obj);
                break;
            }
            // Covers kind values above 28 and below 0.
            default: {
                final Function1 function28 = this.function;
                Intrinsics.checkNotNullParameter(function28, "$tmp0");
                function28.invoke(obj);
                break;
            }
        }

    }

    @Override
    public boolean test(Object obj) {

        // Kinds outside 0 to 3 reach default, which does the same check and call, so test behaves
        // the same for every kind.
        switch (kind) {
            case 0: {
                final Function1 function = this.function;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                // The result is cast to Boolean and unboxed on return; a non-Boolean result throws
                // ClassCastException and a null result throws NullPointerException.
                return (Boolean) function.invoke(obj);
            }
            case 1: {
                final Function1 function2 = this.function;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                return (Boolean) function2.invoke(obj);
            }
            case 2: {
                final Function1 function3 = this.function;
                Intrinsics.checkNotNullParameter(function3, "$tmp0");
                return (Boolean) function3.invoke(obj);
            }
            case 3: {
                final Function1 function4 = this.function;
                Intrinsics.checkNotNullParameter(function4, "$tmp0");
                return (Boolean) function4.invoke(obj);
            }
            default: {
                final Function1 function5 = this.function;
                Intrinsics.checkNotNullParameter(function5, "$tmp0");
                return (Boolean) function5.invoke(obj);
            }
        }

    }

    /**
     * Neither argument is checked here; a null function is found only when accept or test first
     * runs.
     */
    public FunctionAdapter2(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }
}
