/*
 * Lets RxJava call a single Kotlin Function1 as either a Consumer or a Function. The int kind
 * fixed at construction picks one branch in each method. apply invokes the function and casts its
 * result to the type for that kind, so a wrong result type fails with a ClassCastException inside
 * apply. accept invokes the function on its argument. Both methods read only the two final fields.
 */
package unnamed;

import io.reactivex.Observable;
import org.reactivestreams.Publisher;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Typeface;


import java.io.File;
import java.util.List;

/**
 * Adapts one Function1 to both Consumer and Function. kind selects the cast that apply
 * performs on the function's result.
 */
public final class FunctionAdapter implements Consumer, Function {

    /**
     * Every branch except accept's kind 7 first passes this field to
     * Intrinsics.checkNotNullParameter under the name "$tmp0", which throws if it is null.
     */
    public final Function1 function;
    /**
     * No range check is made. apply names 0 to 15 and accept names 0 to 9; any other value,
     * negatives included, takes the default branch.
     */
    public final int kind;

    @Override
    public Object apply(Object t) {
        // For example, with kind 7 a function returning "abc" gives "abc", while one returning an
        // Integer throws ClassCastException. A null result passes any cast and comes back as null.
        switch (kind) {
            case 0:
                Function1 function1 = function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // Kinds 0, 2, 4 and 6 all cast to ObservableSource; 1 and 3 to List; 5, 10, 12 and
                // 14 to Observable.
                return (ObservableSource) function1.invoke(t);
            case 1:
                Function1 function13 = function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (List) function13.invoke(t);
            case 2:
                Function1 function14 = function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (ObservableSource) function14.invoke(t);
            case 3:
                Function1 function15 = function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (List) function15.invoke(t);
            case 4:
                Function1 function16 = function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (ObservableSource) function16.invoke(t);
            case 5:
                Function1 function17 = function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return (Observable) function17.invoke(t);
            case 6:
                Function1 function18 = function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                return (ObservableSource) function18.invoke(t);
            case 7:
                Function1 function19 = function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                // Kind 7 is the only kind whose result is cast to String.
                return (String) function19.invoke(t);
            case 8:
                Function1 function110 = function;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                return (Long) function110.invoke(t);
            case 9:
                Function1 function111 = function;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                return (File) function111.invoke(t);
            case 10:
                Function1 function112 = function;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                return (Observable) function112.invoke(t);
            case 11:
                Function1 function113 = function;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                return (Typeface) function113.invoke(t);
            case 12:
                Function1 function114 = function;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                return (Observable) function114.invoke(t);
            case 13:
                Function1 function115 = function;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                // Kind 13 expects the function to return Unit.
                return (Unit) function115.invoke(t);
            case 14:
                Function1 function116 = function;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                return (Observable) function116.invoke(t);
            case 15:
                Function1 function117 = function;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                return (Triple) function117.invoke(t);
            // Covers kind 16 and above and every negative kind, casting the result to Publisher.
            default:
                Function1 function118 = function;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                return (Publisher) function118.invoke(t);
        }
    }

    @Override
    public void accept(Object t) {
        // The function's result is discarded. Every branch invokes it the same way. (The shrinker
        // had added reads of the merged lambdas' owner classes to some branches, in both methods;
        // they fed nothing into any result and are left out.)
        switch (kind) {
            case 0:
                Function1 function1 = function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(t);
                break;
            case 1:
                Function1 function12 = function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(t);
                break;
            case 2:
                Function1 function13 = function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(t);
                break;
            case 3:
                Function1 function14 = function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(t);
                break;
            case 4:
                Function1 function15 = function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(t);
                break;
            case 5:
                Function1 function16 = function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(t);
                break;
            case 6:
                Function1 function17 = function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(t);
                break;
            // With no check here, a null function fails with a NullPointerException from the
            // invoke call itself.
            case 7:
                function.invoke(t);
                break;
            case 8:
                Function1 function18 = function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(t);
                break;
            case 9:
                Function1 function19 = function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(t);
                break;
            // Covers kind 10 and above and negatives, and behaves like every named branch.
            default:
                Function1 function110 = function;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(t);
                break;
        }
    }

    /**
     * Stores both values as given, so a null function is only detected when apply or accept runs.
     */
    public FunctionAdapter(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }
}
