/*
 * Zero-argument action that forwards directly to the supplied delete callback.
 */
package com.zoho.backstage.myLeads.screens

internal class MoreMemberDeleteAction(
    private val onClickDelete: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onClickDelete()
}
