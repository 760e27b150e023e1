package com.zoho.backstage.myLeads

import android.os.Bundle
import androidx.activity.compose.setContent
import com.zoho.backstage.myLeads.screens.MyLeadsScreen
import unnamed.BaseActivity

/**
 * The My Leads screen of an exhibitor's staff: hosts the Compose [MyLeadsScreen], which takes its
 * [com.zoho.backstage.myLeads.viewModels.MyLeadsViewModel] from this activity's view model store.
 * Started from the event's drawer; the scan toggle passes [EXTRA_SCAN_ONLY] = true to open straight
 * on the scanner.
 */
class MyLeadsActivity : BaseActivity() {

    override fun initContent(savedState: Bundle?) {
        val isScanOnly = intent?.getBooleanExtra(EXTRA_SCAN_ONLY, false) ?: false
        setContent {
            MyLeadsScreen(isScanOnly)
        }
    }

    companion object {
        /** Intent extra: open in scan-only mode. */
        const val EXTRA_SCAN_ONLY = "isScanOnly"
    }
}
