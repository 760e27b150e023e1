/*
 * Long-press handler that, when copyOnLongPress is true, copies the captured string to the
 * clipboard and shows a copied-to-clipboard toast; the press offset is ignored.
 */
package com.zoho.backstage.myLeads.utils

import android.content.Context
import androidx.compose.ui.geometry.Offset
import com.studymetro.attendee.R
import kotlin.jvm.internal.Lambda
import unnamed.copyToClipboard
import unnamed.JoinDialogs

internal class CopyOnLongPressLambda(
    private val copyOnLongPress: Boolean,
    private val context: Context,
    private val value: String
) : Lambda<Unit>(1), (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        if (copyOnLongPress) {
            copyToClipboard(context, value)
            JoinDialogs.showToast(R.string.copied_to_clipboard)
        }
    }
}
