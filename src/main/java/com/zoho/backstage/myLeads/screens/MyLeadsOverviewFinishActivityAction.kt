/*
 * Finishes the activity found from the context; if none is found, nothing happens.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import unnamed.findActivity

class MyLeadsOverviewFinishActivityAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.findActivity()?.finish()
    }
}
