/*
 * Provides a compound field for social profile links, made of a spinner of platforms, a text input
 * and one removable chip per stored link. Typed text goes through submitUrl, which adds a scheme,
 * checks the text against the selected platform and routes it to that platform's setter. Each
 * setter stores the normalized URL, syncs the chip through updateChip and fires the matching
 * callback. The spinner adapter and the chips stay in step: a platform leaves the spinner when its
 * chip is added and returns when the chip is removed, and refreshSelection then fixes the spinner
 * position. Callers can also call the setters directly to load existing links.
 */
package com.zoho.backstage.accountSettings.edit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import com.google.android.material.chip.Chip
import com.studymetro.attendee.R
import com.google.android.material.textfield.TextInputEditText
import unnamed.FacebookPlatform
import unnamed.LanguageStrings
import unnamed.LinkedInPlatform
import unnamed.MediumPlatform
import unnamed.SocialProfileEditTextBinding
import unnamed.TelegramPlatform
import unnamed.TwitterPlatform
import unnamed.SocialProfileSpinnerListener
import unnamed.UrlChangedCallback
import unnamed.compoundDrawable
import unnamed.inflater
import unnamed.onItemSelected
import unnamed.setDrawableClickCallback

class SocialProfileEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var onFacebookUrlChangedCallback: UrlChangedCallback? = null
    var onTwitterUrlChangedCallback: UrlChangedCallback? = null
    var onLinkedInUrlChangedCallback: UrlChangedCallback? = null
    var onTelegramUrlChangedCallback: UrlChangedCallback? = null
    var onMediumUrlChangedCallback: UrlChangedCallback? = null
    var onShowtimeUrlChangedCallback: UrlChangedCallback? = null

    /**
     * Inflated into this layout on first access; init touches it so the children exist as soon as
     * the view is built from XML.
     */
    val binding: SocialProfileEditTextBinding by lazy {
        SocialProfileEditTextBinding.inflate(context.inflater, this, true)
    }
    val editText: TextInputEditText by lazy {
        binding.editText
    }

    private val spinnerAdapter: PlatformSpinnerAdapter by lazy {
        PlatformSpinnerAdapter(binding.spinner.context, SocialProfileSpinnerListener(this))
    }

    private val chipMargin by lazy {
        context.resources.getDimensionPixelSize(R.dimen.social_profile_chip_margin)
    }

    private var facebookUrl: String? = null
    private var twitterUrl: String? = null
    private var linkedInUrl: String? = null
    private var telegramUrl: String? = null
    private var mediumUrl: String? = null

    /**
     * Starts as the first entry of SocialPlatform.PLATFORMS until the spinner reports a selection.
     */
    private var selectedPlatform: SocialPlatform = SocialPlatform.PLATFORMS.first()
    private var errorText: CharSequence? = null

    val facebook: String? get() = facebookUrl

    val twitter: String? get() = twitterUrl

    val linkedIn: String? get() = linkedInUrl

    val telegram: String? get() = telegramUrl

    val medium: String? get() = mediumUrl

    /**
     * Keeps a copy in errorText and pushes the value to the input layout only when it differs, so
     * setting the same value again does not reset the shown error.
     */
    var error: CharSequence?
        get() = errorText
        set(value) {
            errorText = value
            if (binding.textInputLayout.error != value) {
                binding.textInputLayout.error = value
            }
        }

    /**
     * Orientation is set and the binding inflated here only when attrs is non-null; otherwise the
     * binding is inflated on first use.
     */
    init {
        if (attrs != null) {
            orientation = VERTICAL
            binding
        }
    }

    private fun setSocialProfileSelectedItem(item: SocialPlatform) {
        selectedPlatform = item
        editText.hint = item.hint
    }

    /**
     * A null or invalid URL removes the platform's chip if there is one and returns the platform
     * to the spinner; with no chip it does nothing. For example, setFacebook(null) while a
     * Facebook chip is shown drops the chip and offers Facebook in the spinner again.
     */
    private fun updateChip(platform: SocialPlatform, url: String?) {
        if (url == null || !platform.isValidLink(url)) {
            findViewById<Chip>(platform.id)?.let { chip ->
                removeView(chip)
                spinnerAdapter.addPlatform(platform)
                refreshSelection()
            }
            return
        }

        // At most one chip per platform. An existing chip takes the new URL as its text.
        findViewById<Chip>(platform.id)?.let { existing ->
            existing.text = url
            return
        }

        // The chip id is the platform id, which is how later calls find it; the platform is also
        // stored as a tag for removeChip.
        val chip = Chip(context)
        chip.id = platform.id
        chip.ellipsize = TextUtils.TruncateAt.END

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(chipMargin, chipMargin, chipMargin, 0)
        chip.layoutParams = layoutParams

        chip.text = url
        chip.isCloseIconVisible = true
        chip.setChipIconResource(platform.iconRes)
        chip.setTag(R.id.social_profile, platform)

        chip.setOnCloseIconClickListener {
            removeChip(it)
        }

        // The URL is read from the chip's text when it is clicked.
        chip.setOnClickListener {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(chip.text.toString())
                chip.context.startActivity(this)
            }
        }

        addView(chip)

        // Once a platform has a chip it is taken out of the spinner, so no second link can be
        // entered for it.
        spinnerAdapter.removePlatform(platform)
    }

    /**
     * Keeps the selection valid after the adapter changes. An invalid position or an empty adapter
     * leaves selectedPlatform as it was, and a position past the end moves to the last item:
     * position 3 in a list of 3 becomes 2.
     */
    fun refreshSelection() {
        val currentSelection = binding.spinner.selectedItemPosition
        var selectedItemPosition = currentSelection
        val count = spinnerAdapter.count
        if (selectedItemPosition == AdapterView.INVALID_POSITION || count == 0) {
            return
        }
        if (selectedItemPosition >= count) {
            selectedItemPosition = count - 1
            binding.spinner.setSelection(selectedItemPosition)
        }
        val regularItem = spinnerAdapter.items[selectedItemPosition]
        setSocialProfileSelectedItem(regularItem)
    }

    fun submitUrl() {
        editText.text?.toString()
                ?.trim()
                ?.let { url ->
                    if (url.isBlank()) {
                        return
                    }
                    val normalizedUrl = if (url.startsWith("https://") || url.startsWith("http://")) {
                        url
                    } else {
                        "http://$url"
                    }
                    if (selectedPlatform.isValidLink(normalizedUrl)) {
                        // Any platform not listed here is routed to setMedium.
                        when (selectedPlatform) {
                            FacebookPlatform -> setFacebook(normalizedUrl)
                            TwitterPlatform -> setTwitter(normalizedUrl)
                            LinkedInPlatform -> setLinkedIn(normalizedUrl)
                            TelegramPlatform -> setTelegram(normalizedUrl)
                            else -> setMedium(normalizedUrl)
                        }
                        // On success the input is cleared and the selection refreshed, because the
                        // new chip took the platform out of the spinner.
                        editText.setText(null)
                        refreshSelection()
                    } else {
                        // An invalid link shows the selected platform's key as the error text; the
                        // text listener clears it on the next edit.
                        error = selectedPlatform.key
                    }
                }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()

        binding.spinner.adapter = spinnerAdapter
        binding.spinner.onItemSelected { position, _, _ ->
            val platform = spinnerAdapter.items[position]
            setSocialProfileSelectedItem(platform)
            editText.hint = selectedPlatform.hint
        }

        // The listener returns true for every action, so every editor action is consumed, not only
        // IME_ACTION_DONE.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitUrl()
            }
            true
        }

        binding.textInputLayout.hint = LanguageStrings["lbl.social.profiles"]

        // The trailing drawable acts as the submit button and stays hidden until text is entered
        editText.setDrawableClickCallback { submitUrl() }
        editText.compoundDrawable?.alpha = 0
        editText.addTextChangedListener {
            // Any edit clears the current error.
            error = null
            editText.compoundDrawable?.alpha = if (it.isNullOrEmpty()) 0 else 255
        }
    }

    private fun removeChip(chip: View) {
        // The chip is removed before its setter runs, so the setter's updateChip finds no chip and
        // does not add the platform back; it is added back once, just below.
        removeView(chip)
        val tag = chip.getTag(R.id.social_profile) as SocialPlatform
        when (tag) {
            FacebookPlatform -> setFacebook(null)
            TwitterPlatform -> setTwitter(null)
            LinkedInPlatform -> setLinkedIn(null)
            TelegramPlatform -> setTelegram(null)
            else -> setMedium(null)
        }
        spinnerAdapter.addPlatform(tag)
        refreshSelection()
    }

    /**
     * Stores whatever FacebookPlatform.normalizeUrl returns, and both the chip and the callback
     * get that stored value rather than the raw input. The setters below follow the same order.
     */
    fun setFacebook(url: String?) {
        facebookUrl = FacebookPlatform.normalizeUrl(url)
        updateChip(FacebookPlatform, facebookUrl)
        onFacebookUrlChangedCallback?.onUrlChanged(facebookUrl)
    }

    fun setTwitter(url: String?) {
        twitterUrl = TwitterPlatform.normalizeUrl(url)
        updateChip(TwitterPlatform, twitterUrl)
        onTwitterUrlChangedCallback?.onUrlChanged(twitterUrl)
    }

    fun setLinkedIn(url: String?) {
        linkedInUrl = LinkedInPlatform.normalizeUrl(url)
        updateChip(LinkedInPlatform, linkedInUrl)
        onLinkedInUrlChangedCallback?.onUrlChanged(linkedInUrl)
    }

    fun setTelegram(url: String?) {
        telegramUrl = TelegramPlatform.normalizeUrl(url)
        updateChip(TelegramPlatform, telegramUrl)
        onTelegramUrlChangedCallback?.onUrlChanged(telegramUrl)
    }

    fun setMedium(url: String?) {
        mediumUrl = MediumPlatform.normalizeUrl(url)
        updateChip(MediumPlatform, mediumUrl)
        onMediumUrlChangedCallback?.onUrlChanged(mediumUrl)
    }
}
