/*
 * Captures the state and styling of a text field and, when invoked with the inner editable text
 * composable, lays it out inside the Material 3 TextField decoration box. Every constructor value
 * is passed through unchanged; only the content padding is chosen here. The innerTextField
 * argument is the editable text that DecorationBox places among the label, icons and supporting
 * text.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import com.studymetro.attendee.R
import kotlin.jvm.internal.Lambda

/**
 * Any slot left null (label, placeholder, icons, supportingText) is simply not drawn by
 * DecorationBox.
 */
internal class SearchTextFieldContent(
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: (@Composable () -> Unit)?,
    private val placeholder: (@Composable () -> Unit)?,
    private val leadingIcon: (@Composable () -> Unit)?,
    private val trailingIcon: (@Composable () -> Unit)?,
    private val supportingText: (@Composable () -> Unit)?,
    private val shape: Shape,
    private val colors: TextFieldColors
) : Lambda<Unit>(3) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // Padding comes from the R.dimen.dp_0 resource and is applied to all four sides in place
        // of the default text-field content padding.
        val contentPadding = PaddingValues(dimensionResource(R.dimen.dp_0))
        // Value, visualTransformation and interactionSource should match those given to the text
        // field itself, because DecorationBox uses them to decide label and placeholder placement
        // and to draw focused and error states.
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            isError = isError,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            supportingText = supportingText,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding
        )
    }
}
