/*
 * Wraps BasicTextField in a decoration built by SearchTextFieldContent from the same value, flags,
 * slots, shape and colors, so the visible chrome and the editable text are driven by one set of
 * inputs. A single remembered interaction source is handed to both, which is how the decoration
 * receives the focus and press events of the field it wraps.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Compact text field for search bars: a material text field without its inner content padding, so
 * it fits a short bar (see SearchTextFieldContent).
 */
@Composable
fun SearchTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
) {
    // Remembered so the same source survives recomposition; a fresh one on each pass would lose
    // the interactions already reported and give the decoration and the field different sources.
    val interactionSource = remember { MutableInteractionSource() }
    // Built on every composition from the current arguments, so a new value, isError or colors
    // reaches the decoration on the next recomposition.
    val decoration = SearchTextFieldContent(
        value, enabled, singleLine, visualTransformation, interactionSource, isError,
        label, placeholder, leadingIcon, trailingIcon, supportingText, shape, colors
    )
    // The decorationBox only forwards the inner text field to the decoration, and the cursor is
    // painted as a solid brush of colors.cursorColor, so it follows the same color set.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        cursorBrush = SolidColor(colors.cursorColor),
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        interactionSource = interactionSource,
        singleLine = singleLine,
        decorationBox = { innerTextField -> decoration(innerTextField) }
    )
}
