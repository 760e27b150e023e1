/*
 * Pop-up-to setting that also removes the target destination itself from the back stack.
 */
package com.zoho.backstage.myLeads.screens

import androidx.navigation.PopUpToBuilder

internal object ClearBackStackInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
