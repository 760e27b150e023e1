/*
 * Renders the read-only outlined text field that anchors an exposed dropdown menu of booth
 * members. It reads the selected member from a shared MutableState and shows that member's name,
 * or an empty string when nothing is selected. The shared expanded flag only drives the trailing
 * arrow icon here, because this field reads that flag and never writes it. Both values are
 * MutableState reads inside the composable lambda, so a change to either one recomposes the field.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.model.BoothMemberDetails
import com.zoho.backstage.myLeads.theme.TextFieldBorderColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose

@OptIn(ExperimentalMaterial3Api::class)
internal class CommonKtDropDownMenuTextField1121(
    private val dropdownMenuBoxScope: ExposedDropdownMenuBoxScope,
    private val textFieldModifier: Modifier,
    private val selectedItemDelegate: MutableState<BoothMemberDetails?>,
    private val textFieldTitle: String,
    private val expandedDelegate: MutableState<Boolean>,
) {
    /**
     * The scope captured at construction is needed because menuAnchor is only available inside
     * ExposedDropdownMenuBoxScope, and it ties the menu's placement to this field. readOnly
     * together with a no-op onValueChange means typing never alters the text; only a new selection
     * does.
     */
    val content: @Composable () -> Unit = {
        // Use the delegate to get the value of selectedItem
        val selectedItem = selectedItemDelegate.value

        OutlinedTextField(
            value = selectedItem?.boothMemberName ?: "", // Use null-safe access for safety
            onValueChange = CommonKtDropDownMenuTextField11211,
            modifier = with(dropdownMenuBoxScope) { textFieldModifier.menuAnchor() },
            readOnly = true,
            textStyle = TextStyle(
                fontSize = dimensionResource(R.dimen.dp_16).toSp,
                letterSpacing = dimensionResource(R.dimen.dp_0).toSp
            ),
            label = CommonKtDropDownMenuTextField11212(textFieldTitle).content,
            trailingIcon = CommonKtDropDownMenuTextField11213(expandedDelegate).content,
            singleLine = true,
            shape = RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ThemeColorCompose,
                unfocusedBorderColor = TextFieldBorderColor,
                focusedLabelColor = Color.Gray
            )
        )
    }
}
