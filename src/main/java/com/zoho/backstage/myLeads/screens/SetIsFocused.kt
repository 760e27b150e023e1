/*
 * Focus-change callback that copies the reported focused value into a shared MutableState flag.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.MutableState

internal class SetIsFocused(
    val isFocused: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(
        focused: Boolean
    ) {

        isFocused.value = focused
    }

}
