/*
 * Leaves the My Leads screen. In scan-only mode it finishes the Activity found from the context;
 * otherwise it pops one level with navigateUp.
 */
package com.zoho.backstage.myLeads.screens

import android.content.Context
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.zoho.backstage.myLeads.states.MyLeadsScreenUiState
import unnamed.ActivityUtils

internal class ExitScreenAction(
    private val context: Context,
    private val navController: NavHostController,
    private val uiState: State<MyLeadsScreenUiState>,
) : () -> Unit {
    override fun invoke() {
        if (readUiState(uiState).isScanOnly) {
            // If no Activity is found, the safe call makes this a no-op.
            ActivityUtils.findActivity(context)?.finish()
        } else {
            navController.navigateUp()
        }
    }
}
