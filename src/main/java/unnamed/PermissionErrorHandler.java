/*
 * Reacts to a Throwable by showing a Snackbar over SessionJoinActivity's root view with the
 * permission_camera_disabled text and an action labelled by LanguageStrings for the key lbl.allow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.backstage.activity.SessionJoinActivity;

public final class PermissionErrorHandler extends Lambda implements Function1 {
    public final SessionJoinActivity activity;

    public PermissionErrorHandler(SessionJoinActivity sessionJoinActivity) {
        super(1);
        this.activity = sessionJoinActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // A denied permission gets a listener that does nothing. Every other error gets
        // DefaultPermissionAction's.
        View.OnClickListener listener = (Throwable) o instanceof PermissionDeniedException ? NoOpClickListener.INSTANCE : DefaultPermissionAction.LISTENER;
        SessionJoinActivity sessionJoinActivity = this.activity;
        int i2 = SessionJoinActivity.initialIndex;
        // Duration 0 is Snackbar.LENGTH_LONG; the bar attaches to the root of the activity's base
        // binding, so that binding must exist when an error arrives. An argument that is not a
        // Throwable fails the cast with ClassCastException.
        Snackbar snackbar = Snackbar.make(sessionJoinActivity.getBaseBinding().getRoot(), com.studymetro.attendee.R.string.permission_camera_disabled, 0);
        snackbar.setAction(LanguageStrings.get("lbl.allow"), listener);
        snackbar.show();
        return Unit.INSTANCE;
    }
}
