package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.backstage.accountSettings.AccountSettings;
import com.zoho.backstage.accountSettings.edit.ProfileEditActivity;
import com.zoho.backstage.activity.ChatActivity;
import com.zoho.backstage.activity.EventActivity;
import com.zoho.backstage.activity.HandoutActivity;
import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.activity.QuestionsActivity;
import com.zoho.backstage.activity.UnifiedSessionJoinActivity;

// Passes each value on to the wrapped function; the index only tells the call sites apart
public final class ActivityClickHandler implements View.OnClickListener {
    /**
     * Called in every branch, including indexes outside 0 to 28.
     */
    public final Function1 handler;
    /**
     * Only selects a switch branch; no branch changes what the handler receives.
     */
    public final int index;

    public ActivityClickHandler(Function1 handler, int index) {
        this.index = index;
        this.handler = handler;
    }

    /**
     * The handler is checked for null before each call; value itself is passed through unchecked,
     * even when null.
     */
    @Override
    public final void onClick(View value) {
        // No branch reads or alters value, so changing index never changes the handler's argument.
        switch (index) {
            // function is declared here and only reassigned by later cases, so this case must keep
            // its declaration or the later cases stop compiling.
            case 0:
                Function1 function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 1:
                // staticIndex is declared here and reused by cases 2 to 8 and 22; removing this
                // case breaks those cases.
                int staticIndex = AccountSettings.DEFAULT_INDEX;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 2:
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 3:
                staticIndex = ChatActivity.INITIAL_INDEX;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 4:
                // The field read goes into the same unused local; the call matches case 0.
                staticIndex = EventActivity.defaultFlag;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 5:
                staticIndex = HandoutActivity.DEFAULT_INDEX;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 6:
                staticIndex = PortalMainActivity.INITIAL_TAB;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 7:
                staticIndex = QuestionsActivity.DEFAULT_INDEX;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 8:
                // Cases 7 and 8 read the same field and are otherwise identical.
                staticIndex = QuestionsActivity.DEFAULT_INDEX;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 9:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 10:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 11:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 12:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 13:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 14:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 15:
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 16:
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 17:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 18:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 19:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 20:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 21:
                // Always invokes the handler, regardless of the value passed
                Defaults defaults = Defaults.INSTANCE;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 22:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 23:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 24:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 25:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 26:
                // The repository actions are read into a local that is never used.
                EventRepository.OnAirActions actions = EventRepository.actions;
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 27:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            case 28:
                // Always invokes the handler, regardless of the value passed
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
            // Unlisted indexes, including negatives, still forward to the handler.
            default:
                // Handle the default case where none of the cases above match
                function = this.handler;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(value);
                break;
        }
    }
}
