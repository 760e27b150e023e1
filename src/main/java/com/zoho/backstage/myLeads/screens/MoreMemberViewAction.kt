/*
 * Zero-argument action that forwards directly to the supplied view callback.
 */
package com.zoho.backstage.myLeads.screens

internal class MoreMemberViewAction(
    private val onClickView: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onClickView()
}
