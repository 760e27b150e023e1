/*
 * Renders one DropDownDataField entry as a Text of its text property, with letter spacing from the
 * dp_0 dimension resource.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R

internal class DropDownMenuTextFieldRoleItemText(
    private val item: DropDownDataField,
) {
    @Composable
    operator fun invoke() {
        Text(text = item.text, letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp)
    }
}
