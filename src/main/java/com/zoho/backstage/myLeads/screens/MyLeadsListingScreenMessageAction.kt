/*
 * Accepts a snackbar view event and returns without using it, for places that need a message
 * callback.
 */
package com.zoho.backstage.myLeads.screens

import com.zoho.backstage.myLeads.utils.CustomSnackbarViewEvent

internal object MyLeadsListingScreenMessageAction : Function1<CustomSnackbarViewEvent, Unit> {
    override operator fun invoke(
        customSnackbarViewEvent: CustomSnackbarViewEvent
    ) {
    }
}
