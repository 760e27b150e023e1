/*
 * Callback that records in ProfileEditActivity whether menu icons should show, and rebuilds the
 * options menu only when the new value and isInEditMode differ: show true while edit mode is off,
 * or show false while it is on.
 */
package com.zoho.backstage.accountSettings.edit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileEditToggleListener extends Lambda implements Function1 {
    public final ProfileEditActivity activity;

    @Override
    public final Object invoke(Object value) {
        boolean show = (Boolean) value;
        ProfileEditActivity activity = this.activity;
        activity.showIconsInMenu = show;
        if (show) {
            if (!activity.isInEditMode) {
                activity.invalidateOptionsMenu();
            }
        } else if (activity.isInEditMode) {
            activity.invalidateOptionsMenu();
        }
        return Unit.INSTANCE;
    }

    public ProfileEditToggleListener(ProfileEditActivity activity) {
        super(1);
        this.activity = activity;
    }
}
