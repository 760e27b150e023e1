/*
 * Collapses the dropdown by setting the shared expanded flag to false when invoked.
 */
package com.zoho.backstage.myLeads.utils

import androidx.compose.runtime.MutableState

internal class CommonKtDropDownMenuTextField1221(private val expandedDelegate: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        expandedDelegate.value = false
    }
}
