package unnamed

import android.net.Uri
import android.text.InputType
import com.studymetro.attendee.R
import com.zoho.backstage.accountSettings.edit.SocialPlatform

/**
 * A social network a profile can link to. A link is valid when it is an http(s) address on one of
 * the network's [hosts]; [getKey] is the message the social profile field shows for one that is not.
 */
abstract class HostedSocialPlatform(
    private val name: String,
    private val prefix: String,
    private vararg val hosts: String,
) : SocialPlatform() {
    override fun getKey(): String = "Enter a valid $name profile link"

    override fun getUrlPrefix(): String = prefix

    override fun getIconRes(): Int = R.drawable.ic_social_link

    override fun getInputType(): Int = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI

    override fun getLabel(): String = name

    override fun isValidLink(link: String?): Boolean {
        val uri = link?.let { Uri.parse(it.trim()) } ?: return false
        if (uri.scheme != "http" && uri.scheme != "https") return false
        val host = uri.host?.lowercase()?.removePrefix("www.") ?: return false
        return hosts.any { host == it || host.endsWith(".$it") }
    }
}

/** Facebook profile links. */
object FacebookPlatform : HostedSocialPlatform("Facebook", "https://www.facebook.com/", "facebook.com", "fb.com")

/** Twitter (X) profile links. */
object TwitterPlatform : HostedSocialPlatform("Twitter", "https://twitter.com/", "twitter.com", "x.com")

/** LinkedIn profile links. */
object LinkedInPlatform : HostedSocialPlatform("LinkedIn", "https://www.linkedin.com/in/", "linkedin.com")

/** Telegram profile links. */
object TelegramPlatform : HostedSocialPlatform("Telegram", "https://t.me/", "t.me", "telegram.me")

/** Medium profile links. */
object MediumPlatform : HostedSocialPlatform("Medium", "https://medium.com/@", "medium.com")
