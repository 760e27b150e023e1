package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.studymetro.attendee.R

// The screens these rows open are named by class name, so the settings screen builds and runs
// before they do; each is declared in the manifest under this name.
private const val ON_BOARDING_ACTIVITY = "com.zoho.backstage.onboarding.OnBoardingActivity"
private const val PRIVACY_POLICY_ACTIVITY = "com.zoho.backstage.activity.PrivacyPolicyActivity"
private const val ACCOUNT_SETTINGS_ACTIVITY = "com.zoho.backstage.accountSettings.AccountSettings"

/** Opens a legal document: "type" 1 is the privacy policy, 2 the terms of service. */
private fun openLegalDocument(context: Context, type: Int, url: String?) {
    context.startActivity(
        Intent().setClassName(context, PRIVACY_POLICY_ACTIVITY)
            .putExtra("type", type)
            .putExtra("url", url),
    )
}

/** "Take a tour": shows the on-boarding pages again, marked as opened from here. */
class TakeATourClickListener(private val binding: AppSettingsItemBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = binding.root.context
        context.startActivity(
            Intent().setClassName(context, ON_BOARDING_ACTIVITY)
                .putExtra("extra_from_take_a_tour", true),
        )
    }
}

/**
 * "Feedback": opens the user's mail app with a feedback mail whose body names the app version
 * and the device, for the user to address and write.
 */
class FeedbackClickListener(private val item: FeedbackItem) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val appName = context.getString(R.string.app_name)
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, "$appName ${context.getString(R.string.feedback)}")
            .putExtra(
                Intent.EXTRA_TEXT,
                "\n\n$appName $version, ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
            )
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            JoinDialogs.showToast(R.string.something_went_wrong)
        }
    }
}

/**
 * "Privacy policy": the flavour's privacy policy; when the flavour has none,
 * [onNoPrivacyPolicyFound] runs instead.
 */
class PrivacyPolicyClickListener(
    private val flavorCommunicator: ListDataSource,
    private val onNoPrivacyPolicyFound: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val url = flavorCommunicator.getPrivacyPolicyUrl()
        if (url.isNullOrBlank()) {
            onNoPrivacyPolicyFound()
        } else {
            openLegalDocument(v.context, 1, url)
        }
    }
}

/** "Terms of service": the flavour's terms of service. */
class TermsClickListener(private val flavorCommunicator: ListDataSource) : View.OnClickListener {
    override fun onClick(v: View) {
        openLegalDocument(v.context, 2, flavorCommunicator.getTermsOfServiceUrl())
    }
}

/** "Rate us": the app's page in the store app, or on the store's web site without one. */
object RateUsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        val packageName = context.packageName
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")),
            )
        }
    }
}

/** "Account settings": the signed-in user's account screen. */
object AccountSettingsClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val context = v.context
        context.startActivity(Intent().setClassName(context, ACCOUNT_SETTINGS_ACTIVITY))
    }
}
