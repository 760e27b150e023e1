/*
 * Draws the read-only anchor field of an exposed dropdown for DropDownDataField values. It is an
 * outlined text field that shows the selected item's text, with a title label and an arrow whose
 * state follows the expanded flag. Typed edits are discarded, so the shown value changes only when
 * selectedItem is written, as the item click handlers do. The field is anchored through the stored
 * menu box scope, and the menu is positioned against it.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.shape.RoundedCornerShape
import com.studymetro.attendee.R
import com.zoho.backstage.myLeads.theme.TextFieldBorderColor
import com.zoho.backstage.myLeads.theme.ThemeColorCompose

@OptIn(ExperimentalMaterial3Api::class)
internal class DropDownMenuTextFieldRoleContent(
    private val exposedDropdownMenuBox: ExposedDropdownMenuBoxScope,
    private val textFieldModifier: Modifier,
    private val selectedItem: MutableState<DropDownDataField>,
    private val textFieldTitle: String,
    private val dirty: Int,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val selectedText = selectedItem.value.text
        // menuAnchor is only reachable inside ExposedDropdownMenuBoxScope, so the stored scope is
        // entered here. Without the anchor modifier, the box has no field to position its menu
        // against.
        val modifier = with(exposedDropdownMenuBox) { textFieldModifier.menuAnchor() }
        val shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_8))
        // Only the border colours are overridden: the theme colour when focused,
        // TextFieldBorderColor otherwise.
        val colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = ThemeColorCompose,
            unfocusedBorderColor = TextFieldBorderColor,
        )
        // The field is read-only and never receives typed input, so a no-op handler fills the
        // required onValueChange parameter.
        OutlinedTextField(
            value = selectedText,
            onValueChange = DropDownMenuTextFieldRoleNoop,
            modifier = modifier,
            readOnly = true,
            textStyle = TextStyle(
                fontSize = dimensionResource(id = R.dimen.dp_16).toSp,
                letterSpacing = dimensionResource(id = R.dimen.dp_0).toSp,
            ),
            label = { DropDownMenuTextFieldRoleTitle(textFieldTitle, dirty)() },
            trailingIcon = { DropDownMenuTextFieldRoleArrow(expanded)() },
            singleLine = true,
            shape = shape,
            colors = colors,
        )
    }
}
