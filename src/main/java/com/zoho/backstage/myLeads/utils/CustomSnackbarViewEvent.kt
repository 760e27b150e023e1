package com.zoho.backstage.myLeads.utils

import android.content.Context
import com.studymetro.attendee.R
import java.util.UUID

/**
 * The random default id keeps two events with the same message and type unequal.
 */
data class CustomSnackbarViewEvent(val message: String, val snackbarType: CustomSnackbarType = CustomSnackbarType.SUCCESS,
                                   val eventId: UUID = UUID.randomUUID()) {
    companion object {
        /** The warning that the booth already has as many members as its plan allows. */
        @Suppress("FunctionName")
        fun AddMember(context: Context): CustomSnackbarViewEvent =
            CustomSnackbarViewEvent(context.getString(R.string.member_add_exceded), CustomSnackbarType.WARNING)
    }
}
