package unnamed

import com.google.android.material.appbar.AppBarLayout
import com.zoho.backstage.accountSettings.AccountSettings

/**
 * Shows the screen's title in the toolbar only while the account settings header is scrolled
 * out of sight.
 */
class OffsetChangedListener(
    private val binding: ActivityAccountSettingsBinding,
    private val activity: AccountSettings,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = appBarLayout.totalScrollRange + verticalOffset <= 0
        binding.toolbar.title = if (collapsed) LanguageStrings["lbl.profile.settings"]
                ?: activity.getString(com.studymetro.attendee.R.string.account_settings) else ""
    }
}
