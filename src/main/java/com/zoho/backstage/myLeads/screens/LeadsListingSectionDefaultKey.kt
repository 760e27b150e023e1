/*
 * Returns null for any item, so every item gets the same value.
 */
package com.zoho.backstage.myLeads.screens

object LeadsListingSectionDefaultKey : Function1<Any?, Nothing?> {
    override operator fun invoke(
        item: Any?
    ): Nothing? = null
}
