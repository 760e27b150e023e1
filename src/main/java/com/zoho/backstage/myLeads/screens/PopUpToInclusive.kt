/*
 * Configures popUpTo so that it also removes the matching destination itself, not just the entries
 * above it.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusive : (PopUpToBuilder) -> Unit {

    override fun invoke(
        popUpToBuilder: PopUpToBuilder
    ) {

        popUpToBuilder.inclusive = true

    }

}
