/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer, with an int tag recorded beside
 * it when the object is built. The only method, accept, switches on that tag. Every branch,
 * including the default, runs the same two steps: check that the stored function is not null, then
 * call it with the incoming element. So the tag picks a branch without changing the outcome. Each
 * instance owns one function and one tag, both final, and no state is shared between instances.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.EditProfileActivity;
import com.zoho.backstage.activity.PollsActivity;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

/**
 * Adapts a Function1 to the RxJava Consumer interface. Whatever the kind, accept passes its
 * argument unchanged to callback, synchronously on the calling thread, and drops the callback's
 * return value.
 */
public final class ActivityResultConsumer implements Consumer {
    /**
     * Picks the switch branch on every accept. Values 0 to 28 have their own case, and any other
     * value, negative ones included, goes to default.
     */
    public final int kind;
    /**
     * Called once for each element passed to accept. It is stored as given, so a null here is not
     * noticed until the first accept.
     */
    public final Function1 callback;

    /**
     * Runs on whichever thread calls accept. Any exception thrown by callback is not caught here
     * and passes straight to that caller.
     */
    @Override
    public final void accept(Object obj) {
        // Example: kind 3 with obj "x" runs case 3, which calls callback.invoke("x"). Kind 99 runs
        // default and does exactly the same.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                int i = ProfileEditActivity.$stable;
                // Throws before any call is made if the stored function is null. This is the only
                // null check in the class, and every branch repeats it.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The value returned by invoke is dropped, since accept returns nothing. obj is
                // passed on unchanged, even when it is null.
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.callback;
                int i2 = ChatActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.callback;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.callback;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.callback;
                int i5 = PollsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.callback;
                int i6 = QuestionsActivity.$stable;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                Function1 function17 = this.callback;
                int i7 = QuestionsActivity.$stable;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                Function1 function18 = this.callback;
                int i8 = QuestionsActivity.$stable;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                Function1 function19 = this.callback;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                Function1 function110 = this.callback;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                Function1 function111 = this.callback;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                Function1 function112 = this.callback;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                Function1 function113 = this.callback;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                Function1 function114 = this.callback;
                Intrinsics.checkNotNullParameter(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                Function1 function115 = this.callback;
                Intrinsics.checkNotNullParameter(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                Function1 function116 = this.callback;
                Intrinsics.checkNotNullParameter(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                Function1 function117 = this.callback;
                Intrinsics.checkNotNullParameter(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                Function1 function118 = this.callback;
                Intrinsics.checkNotNullParameter(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                Function1 function119 = this.callback;
                Intrinsics.checkNotNullParameter(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                Function1 function120 = this.callback;
                Intrinsics.checkNotNullParameter(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                Function1 function121 = this.callback;
                Intrinsics.checkNotNullParameter(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                Function1 function122 = this.callback;
                Intrinsics.checkNotNullParameter(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                Function1 function123 = this.callback;
                Intrinsics.checkNotNullParameter(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                Function1 function124 = this.callback;
                Intrinsics.checkNotNullParameter(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                Function1 function125 = this.callback;
                Intrinsics.checkNotNullParameter(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                Function1 function126 = this.callback;
                Defaults defaults = Defaults.INSTANCE;
                Intrinsics.checkNotNullParameter(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                Function1 function127 = this.callback;
                Intrinsics.checkNotNullParameter(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                Function1 function128 = this.callback;
                int i26 = PortalEventListFragment.$stable;
                Intrinsics.checkNotNullParameter(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                Function1 function129 = this.callback;
                Intrinsics.checkNotNullParameter(function129, "$tmp0");
                function129.invoke(obj);
                return;
            // Handles every kind that has no case of its own, so an unlisted tag still calls
            // callback rather than doing nothing.
            default:
                Function1 function130 = this.callback;
                Intrinsics.checkNotNullParameter(function130, "$tmp0");
                function130.invoke(obj);
                return;
        }
    }

    /**
     * The function comes first and the tag second. Neither argument is checked here.
     */
    public ActivityResultConsumer(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }
}
