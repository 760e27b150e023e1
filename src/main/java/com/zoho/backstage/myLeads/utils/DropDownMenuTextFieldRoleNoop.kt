/*
 * Ignores every text change and serves as the onValueChange of the read-only dropdown field.
 */
package com.zoho.backstage.myLeads.utils

internal object DropDownMenuTextFieldRoleNoop : (String) -> Unit {
    override fun invoke(it: String) {}
}
