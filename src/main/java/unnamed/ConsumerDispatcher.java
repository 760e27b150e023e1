/*
 * Wraps a Kotlin Function1 as an RxJava Consumer, so a lambda can be passed where RxJava expects a
 * Consumer. Every branch of accept, the default included, does the same work: it checks that the
 * wrapped function is non-null and invokes it with the emitted value, then drops the result. The
 * id only chooses which branch runs, so one class serves every id in use.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.backstage.accountSettings.AccountSettings;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.PollSubmitActivity;
import com.zoho.backstage.activity.PollsActivity;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

/**
 * Adapts a Function1 to Consumer. The id chosen at construction picks a switch branch.
 */
public final class ConsumerDispatcher implements Consumer {
    /**
     * The function invoked for each value. It is stored as given, so a null is only caught later,
     * when accept runs.
     */
    public final Function1 consumer;
    /**
     * Selects the switch branch in accept. Values 0 to 27 have their own branches, and any other
     * value, negative ones included, takes the default branch.
     */
    public final int id;

    @Override
    public final void accept(Object value) {
        // The branches differ only in the static value some of them read into a local before the
        // call. The function called and the value passed on are the same in all of them.
        switch (this.id) {
            case 0: {
                Function1 consumer = this.consumer;
                int index = AccountSettings.DEFAULT_INDEX;
                // Fails with an exception naming the function parameter if consumer is null,
                // before the value is passed on. The value itself is not checked, so a null value
                // reaches the function.
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                // Consumer.accept returns nothing, so the function's result is dropped. Any
                // exception the function throws propagates to the RxJava caller.
                consumer.invoke(value);
                return;
            }
            case 1: {
                Function1 consumer = this.consumer;
                int index = ChatActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 2: {
                Function1 consumer = this.consumer;
                int index = PollSubmitActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 3: {
                Function1 consumer = this.consumer;
                int index = PollsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 4: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 5: {
                Function1 consumer = this.consumer;
                int index = QuestionsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 6: {
                Function1 consumer = this.consumer;
                int index = QuestionsActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 7: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 8: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 9: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 10: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 11: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 12: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 13: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 14: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 15: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 16: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 17: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 18: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 19: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 20: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 21: {
                Function1 consumer = this.consumer;
                int index = EditProfileBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 22: {
                Function1 consumer = this.consumer;
                int index = PortalEventListFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 23: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 24: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 25: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 26: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            case 27: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
            // Reached for any id outside 0 to 27, and behaves exactly like the numbered branches.
            default: {
                Function1 consumer = this.consumer;
                Intrinsics.checkNotNullParameter(consumer, "$tmp0");
                consumer.invoke(value);
                return;
            }
        }
    }

    /**
     * Takes the function first and the id second. For example, new ConsumerDispatcher(fn, 3) runs
     * branch 3, which reads PollsActivity.DEFAULT_INDEX and then calls fn with each value.
     */
    public ConsumerDispatcher(Function1 function1, int id) {
        this.id = id;
        this.consumer = function1;
    }
}
