/*
 * Click handler for the meeting settings screen that, when the tapped view is fully opaque, sends
 * the option at the current position and the switch state to updateUserMeetingPreferences. The
 * request is a Single: PreferenceUpdateHandler runs on success and PreferenceErrorHandler on
 * error, both through CallbackAdapter, and subscribing starts the call.
 */
package unnamed;

import kotlin.jvm.internal.Ref.IntRef;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import com.zoho.backstage.room.entities.onair.EventUserPreferenceEntity;

public final class UserPreferenceClickListener implements View.OnClickListener {
    public final MeetingSettingsFragment host;
    public final OptionAdapter adapter;
    public final IntRef currentPosition;

    @Override
    public final void onClick(View view) {
        final MeetingSettingsFragment host = this.host;
        final OptionAdapter adapter = this.adapter;
        final IntRef currentPosition = this.currentPosition;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$adapter");
        Intrinsics.checkNotNullParameter(currentPosition, "$currentPosition");
        // Only a view at full alpha acts; a dimmed view, say at 0.5, ignores the click.
        if (view.getAlpha() == 1.0f) {
            EventRepository.OnAirActions eventActions = EventRepository.actions;
            String portalId = host.portalId;
            Intrinsics.checkNotNullExpressionValue(portalId, "portalId");
            EventUserPreferenceEntity eventUserPreference = host.eventUserPreference;
            // Throws if the fragment has no eventUserPreference yet.
            Intrinsics.checkNotNull(eventUserPreference);
            String id = eventUserPreference.getId();
            // Read at click time from the shared IntRef, so a position changed after this listener
            // was built is the one used.
            int position = currentPosition.element;
            // The option string must be a decimal integer, such as "30" giving 30; other text
            // throws NumberFormatException.
            int parseInt = Integer.parseInt(adapter.items.get(position));
            boolean isChecked = host.getBinding().preferenceSwitch.isChecked();
            Intrinsics.checkNotNullParameter(id, "eventUserPreferenceId");
            Single request = ApiClientProvider.getApi().updateUserMeetingPreferences(portalId, id, parseInt, isChecked, UserSession.UserPrefsInstance.getAuthToken());
            PreferenceUpdateHandler hostListener = new PreferenceUpdateHandler(host);
            Single withSuccess = request.doOnSuccess(new CallbackAdapter(hostListener, 8));
            PreferenceErrorHandler errorHandler = PreferenceErrorHandler.INSTANCE;
            // The empty consumers only complete the subscription; side effects run in the doOn
            // callbacks, and the error consumer keeps an error from reaching RxJava's global
            // handler.
            withSuccess.doOnError(new CallbackAdapter(errorHandler, 14)).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object result) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                }
            });
        }
    }

    public UserPreferenceClickListener(MeetingSettingsFragment host, OptionAdapter adapter, IntRef currentPosition) {
        this.host = host;
        this.adapter = adapter;
        this.currentPosition = currentPosition;
    }
}
