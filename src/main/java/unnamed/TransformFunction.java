/*
 * Adapts a Kotlin Function1 to RxJava's Function and Consumer interfaces. In apply, variant picks
 * one of twelve numbered cases or the default. Each branch invokes the same function on the input
 * and casts the result to the type that branch expects: CompletableSource, ObservableSource, Unit,
 * zu5, SpannedString or String. Some branches first read a static field of another class. Both
 * branches of accept invoke the function and drop its result.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.text.SpannedString;

import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.view.ZTextView;

public final class TransformFunction implements Consumer, Function {
    /**
     * Picks the apply branch; values 0 to 11 have their own case, and any other value falls to the
     * String default.
     */
    public final int variant;
    /**
     * Every branch except apply's case 5 checks this for null under the name $tmp0 before invoking
     * it.
     */
    public final Function1 function;

    public TransformFunction(Function1 function1, int variant) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        switch (variant) {
            case 0:
                {
                    Function1 function = this.function;
                    int classInit = ProfileEditActivity.E;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // The cast throws ClassCastException if the function returns another type, so
                    // variant must match what the function produces; null passes any cast.
                    return (CompletableSource) function.invoke(obj);
                }
            case 1:
                {
                    Function1 function = this.function;
                    int classInit = EventActivity.defaultFlag;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // Example: with variant 1, a function returning Unit passes, while one
                    // returning a String fails at this cast.
                    return (Unit) function.invoke(obj);
                }
            case 2:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (zu5) function.invoke(obj);
                }
            case 3:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (zu5) function.invoke(obj);
                }
            case 4:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (SpannedString) function.invoke(obj);
                }
            case 5:
                // With no null check in this case, a null function fails here with
                // NullPointerException instead of the checkNotNullParameter error.
                return (Unit) this.function.invoke(obj);
            case 6:
                {
                    Function1 function = this.function;
                    dn1.a classInit = dn1.j;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (zu5) function.invoke(obj);
                }
            case 7:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (zu5) function.invoke(obj);
                }
            case 8:
                {
                    Function1 function = this.function;
                    // Cases 8, 9 and 10 read the same ed5.a_4 field but differ in result type:
                    // ObservableSource for 8, CompletableSource for 9 and 10.
                    int classInit = ed5.a_4;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (ObservableSource) function.invoke(obj);
                }
            case 9:
                {
                    Function1 function = this.function;
                    int classInit = ed5.a_4;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (CompletableSource) function.invoke(obj);
                }
            case 10:
                {
                    Function1 function = this.function;
                    int classInit = ed5.a_4;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (CompletableSource) function.invoke(obj);
                }
            case 11:
                {
                    Function1 function = this.function;
                    ZTextView.b classInit = ZTextView.T;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    return (zu5) function.invoke(obj);
                }
            default:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    // Any variant outside 0 to 11, negatives included, lands here and expects a
                    // String result.
                    return (String) function.invoke(obj);
                }
        }
    }

    @Override
    public void accept(Object obj) {
        // Both branches do the same, so accept runs the function for any variant and discards its
        // return value.
        switch (variant) {
            case 0:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    Function1 function = this.function;
                    Intrinsics.checkNotNullParameter(function, "$tmp0");
                    function.invoke(obj);
                    return;
                }
        }
    }
}
