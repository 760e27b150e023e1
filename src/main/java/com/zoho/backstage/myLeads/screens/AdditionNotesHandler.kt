/*
 * Stores each edited additional-notes text in a Compose state, so composables reading it
 * recompose.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

private class AdditionNotesHandler(
    private val additionNotes: MutableState<String>
) : (String) -> Unit {
    override fun invoke(notes: String) {
        additionNotes.value = notes
    }
}
