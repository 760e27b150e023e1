/*
 * Callback that takes a response body and moves its handling onto the activity's UI thread. It
 * passes the body, the stored join URL and the activity to a CallbackRunnable.
 */
package unnamed;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import com.zoho.backstage.activity.SessionJoinActivity;

public final class JoinSessionLambda extends Lambda implements Function1 {
    public final SessionJoinActivity activity;
    public final String joinUrl;

    public JoinSessionLambda(SessionJoinActivity sessionJoinActivity, String str) {
        super(1);
        this.activity = sessionJoinActivity;
        this.joinUrl = str;
    }

    @Override
    public final Object invoke(Object responseWrapper) {
        ResponseBody obj = (ResponseBody) responseWrapper;
        Activity activity = this.activity;
        String joinUrl = this.joinUrl;
        // runOnUiThread runs the runnable at once if already on the UI thread; otherwise it posts
        // it.
        activity.runOnUiThread(new CallbackRunnable(obj, joinUrl, activity, 5));
        return Unit.INSTANCE;
    }
}
