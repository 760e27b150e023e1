/*
 * Handles a failed profile save from a reactive stream by showing a toast. It unwraps composite
 * errors and ignores cancellations. For HTTP errors it looks for a server message at
 * errors.eventMember[0] in the JSON error body and shows it if present; otherwise, and for every
 * non-HTTP error, it shows a generic message, logs the throwable and reports it through
 * RxExtensionsKt.reportError. It returns Unit in every case.
 */
package unnamed;

import retrofit2.HttpException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final EditProfileBottomSheet presenter;

    @Override
    public final Object invoke(final Object o) {
        final Throwable throwable = (Throwable)o;
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        final Throwable findNonCompositeCause = RxExtensionsKt.findNonCompositeCause(throwable);
        // A null cause or a CancellationException ends here with no toast, log or report.
        if (findNonCompositeCause != null) {
            if (!(findNonCompositeCause instanceof CancellationException)) {
                final EditProfileBottomSheet presenter = this.presenter;
                // Throws NullPointerException if the presenter given at construction was null.
                Objects.requireNonNull(presenter);
                final Throwable t = findNonCompositeCause;
                final HttpException ex = t instanceof HttpException ? (HttpException)t : null;
                boolean handled = false;
                if (ex != null) {
                    // Each lookup step yields null when the previous one did or its key is absent,
                    // so any gap falls through to the generic message. Example: a body
                    // {"errors":{"eventMember":["Already joined"]}} shows "Already joined".
                    final String errorBody = ActivityUtils.getErrorBody(ex);
                    JSONObject errorJson;
                    if (errorBody != null) {
                        errorJson = ActivityUtils.toJsonObject(errorBody);
                    }
                    else {
                        errorJson = null;
                    }
                    JSONObject jsonObject;
                    if (errorJson != null) {
                        jsonObject = errorJson.optJSONObject("errors");
                    }
                    else {
                        jsonObject = null;
                    }
                    JSONArray optJSONArray;
                    if (jsonObject != null) {
                        optJSONArray = jsonObject.optJSONArray("eventMember");
                    }
                    else {
                        optJSONArray = null;
                    }
                    String optString;
                    if (optJSONArray != null) {
                        optString = optJSONArray.optString(0, (String)null);
                    }
                    else {
                        optString = null;
                    }
                    if (optString != null) {
                        JoinDialogs.showToast(optString);
                        handled = true;
                    }
                    else {
                        JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong);
                    }
                }
                else {
                    JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong);
                }
                // errors without a server-provided message are also logged
                if (!handled) {
                    android.util.Log.e("ErrorMessageHandler", "Profile save failed", throwable);
                    RxExtensionsKt.reportError(throwable, t);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public ErrorMessageHandler(final EditProfileBottomSheet presenter) {
        super(1);
        this.presenter = presenter;
    }
}
