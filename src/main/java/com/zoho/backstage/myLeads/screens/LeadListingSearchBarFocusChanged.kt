/*
 * Adapts a Compose focus callback by forwarding only whether the field currently holds focus, so
 * callers receive a plain Boolean.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.ui.focus.FocusState

internal class LeadListingSearchBarFocusChanged(
    private val onFocusChanged: (Boolean) -> Unit
) : Function1<FocusState, Unit> {
    override operator fun invoke(
        focusState: FocusState
    ) = onFocusChanged(focusState.isFocused)
}
