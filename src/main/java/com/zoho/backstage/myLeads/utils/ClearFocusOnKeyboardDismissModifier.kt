/*
 * Builds a modifier that clears focus once the on-screen keyboard closes after opening during the
 * current focus session. Two remembered flags are shared between the onFocusChanged callback,
 * which records focus and resets the keyboard flag on each new focus, and an effect keyed on IME
 * visibility. Because it calls remember and reads composition locals, it can only be invoked from
 * a composable context.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import kotlin.jvm.internal.Lambda

internal object ClearFocusOnKeyboardDismissModifier : Lambda<Modifier>(3) {
    // Clears focus once the keyboard is hidden after having been shown while focused.
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(composed: Modifier): Modifier {
        val isFocused = remember { mutableStateOf(false) }
        val keyboardAppearedSinceLastFocused = remember { mutableStateOf(false) }
        // The IME observer exists in composition only while focused, so keyboard changes made
        // while unfocused are ignored and losing focus cancels the effect.
        if (isFocused.value) {
            val imeIsVisible = WindowInsets.isImeVisible
            val focusManager = LocalFocusManager.current
            LaunchedEffect(imeIsVisible) {
                if (imeIsVisible) {
                    keyboardAppearedSinceLastFocused.value = true
                } else if (keyboardAppearedSinceLastFocused.value) {
                    // Requiring the flag keeps focus from being cleared right after focusing,
                    // before the keyboard has appeared.
                    focusManager.clearFocus()
                }
            }
        }
        return composed.onFocusChanged {
            // Only real transitions are handled, so repeated callbacks with an unchanged focus
            // state don't reset the flag.
            if (isFocused.value != it.isFocused) {
                isFocused.value = it.isFocused
                if (isFocused.value) {
                    keyboardAppearedSinceLastFocused.value = false
                }
            }
        }
    }
}
