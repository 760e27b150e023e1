package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.window.Dialog
import com.studymetro.attendee.R

/**
 * Confirmation dialog: a title and message with cancel and confirm buttons. Neither button closes
 * the dialog by itself; the caller does so from onConfirm or onDismiss.
 */
@Composable
fun AlertDialogComposable(
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = CommonKtAlertDialogComposable1,
) {
    Dialog(onDismissRequest = onDismiss) {
        Card(
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
            content = CommonKtAlertDialogComposable21(title, text, onDismiss, onConfirm, dismissText, confirmText).content
        )
    }
}
