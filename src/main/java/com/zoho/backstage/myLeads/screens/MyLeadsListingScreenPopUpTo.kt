/*
 * Marks a navigation pop-up-to step as inclusive, so the target destination is popped as well.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.PopUpToBuilder

internal object MyLeadsListingScreenPopUpTo : Function1<PopUpToBuilder, Unit> {
    override operator fun invoke(
        popUpToBuilder: PopUpToBuilder
    ) {
        popUpToBuilder.inclusive = true
    }
}
