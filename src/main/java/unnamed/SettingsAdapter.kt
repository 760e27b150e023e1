/*
 * Shows settings entries in one shared row layout, choosing the icon, title and click handler by
 * the entry's type. The privacy policy, terms, rate us and account settings titles come from
 * LanguageStrings, with a string resource as fallback. The items setter only stores the list and
 * triggers no refresh.
 */
package unnamed

import kotlin.NoWhenBranchMatchedException
import com.studymetro.attendee.R
import unnamed.AppSettingsItemBinding

class SettingsAdapter(
	private val flavorCommunicator: ListDataSource,
	private val onNoPrivacyPolicyFound: () -> Unit,
) : RecyclerAdapterBase() {

	var items: List<SettingsItem> = emptyList()

	override fun getItemCount(): Int = items.size

	/**
	 * Always null, since onBind reads items directly.
	 */
	override fun getItem(position: Int): Any? {
		return null
	}

	override fun getLayoutId(position: Int): Int {
		return R.layout.app_settings_item
	}

	override fun onBind(h: BindingViewHolder, position: Int) {
		val binding = h.binding
		// Every row is inflated from app_settings_item, so the holder's binding is cast to that
		// type.
		val b = binding as AppSettingsItemBinding
		val holderBinding = h.binding
		val castBinding = holderBinding as AppSettingsItemBinding
		val item = items[position]
		// Any SettingsItem subtype not listed here throws NoWhenBranchMatchedException at bind
		// time.
		when (item) {
			is TakeATourItem -> {
				b.icon.setImageResource(R.drawable.ic_take_a_tour)
				b.title.setText(R.string.take_a_tour)
				b.container.setOnClickListener(TakeATourClickListener(b))
			}
			is FeedbackItem -> {
				b.icon.setImageResource(R.drawable.ic_feedback_24dp)
				b.title.setText(R.string.feedback)
				val view = b.container
				// The listener receives the FeedbackItem object itself rather than the bound item.
				view.setOnClickListener(FeedbackClickListener(FeedbackItem))
			}
			is PrivacyPolicyItem -> {
				b.icon.setImageResource(R.drawable.drawer_item_privacy_policy)
				// A key missing from LanguageStrings falls back to the bundled string resource.
				b.title.setText(
					LanguageStrings["lbl.privacy.policy"] ?: b.root.context.getString(R.string.privacy_policy),
				)
				b.container.setOnClickListener(
					PrivacyPolicyClickListener(
						flavorCommunicator,
						onNoPrivacyPolicyFound,
					),
				)
			}
			is TermsItem -> {
				b.icon.setImageResource(R.drawable.drawer_item_terms_of_service)
				b.title.setText(
					LanguageStrings["lbl.terms.and.conditions"] ?: b.root.context.getString(R.string.terms_of_service),
				)
				b.container.setOnClickListener(TermsClickListener(flavorCommunicator))
			}
			is RateUsItem -> {
				b.icon.setImageResource(R.drawable.ic_rate_us)
				b.title.setText(
					LanguageStrings["lbl.app.rate.us"] ?: b.root.context.getString(R.string.rate_us),
				)
				b.container.setOnClickListener(RateUsClickListener)
			}
			is AccountSettingsItem -> {
				b.icon.setImageResource(R.drawable.ic_account_settings)
				b.title.setText(
					LanguageStrings["lbl.profile.settings"] ?: b.root.context.getString(R.string.account_settings),
				)
				b.container.setOnClickListener(AccountSettingsClickListener)
			}
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
