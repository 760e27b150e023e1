/*
 * Renders the dropdown field's label as medium-weight text with dp_0 letter spacing.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.dimensionResource
import com.studymetro.attendee.R

internal class DropDownMenuTextFieldRoleTitle(
    private val textFieldTitle: String,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke() {
        // The font size uses the same dp_16 resource as the field's value text style in the
        // content composable, so label and value share one base size.
        Text(
            text = textFieldTitle,
            fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
            fontWeight = FontWeight.Medium,
            letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp,
        )
    }
}
