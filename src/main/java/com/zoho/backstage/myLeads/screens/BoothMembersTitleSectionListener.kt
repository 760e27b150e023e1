/*
 * Listener for a title-section Boolean that ignores every value it receives.
 */
package com.zoho.backstage.myLeads.screens

internal object BoothMembersTitleSectionListener : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
    }
}
