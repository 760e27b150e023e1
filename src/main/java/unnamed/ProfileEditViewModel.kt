package unnamed

import android.content.Context
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.MutableLiveData
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.eventDetails.networkResponse.UserProfileResponse
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * State of the account's profile edit screen: the signed-in user's stored profile in the current
 * event, the values being edited (one live value a field, the profile form binds to them), the
 * per-field errors the server sends back, and the request that saves the edits. Whenever the
 * edits start or stop differing from the stored profile, [onChangedStateChanged] is told, so the
 * screen can show or hide its save and reset actions.
 */
class ProfileEditViewModel(
    @JvmField val context: Context,
    private val onChangedStateChanged: (Boolean) -> Any?,
) : ProfileFormOwner {
    val portalId: String? = EventData.getInstance().portalId
    val eventId: String? = EventData.getInstance().eventId

    /** The stored profile; null until it is loaded or when none is stored. */
    @JvmField
    val profile = MutableLiveData<UserProfileEntity?>()

    @JvmField
    val firstName = MutableLiveData<String?>()
    @JvmField
    val lastName = MutableLiveData<String?>()
    @JvmField
    val designation = MutableLiveData<String?>()
    @JvmField
    val company = MutableLiveData<String?>()
    @JvmField
    val telephone = MutableLiveData<String?>()
    @JvmField
    val alternateTelephone = MutableLiveData<String?>()
    @JvmField
    val address = MutableLiveData<String?>()
    @JvmField
    val description = MutableLiveData<String?>()
    @JvmField
    val skills = MutableLiveData<String?>()
    @JvmField
    val facebook = MutableLiveData<String?>()
    @JvmField
    val twitter = MutableLiveData<String?>()
    @JvmField
    val linkedIn = MutableLiveData<String?>()
    @JvmField
    val telegram = MutableLiveData<String?>()
    @JvmField
    val medium = MutableLiveData<String?>()

    @JvmField
    val nameError = MutableLiveData<String?>()
    @JvmField
    val lastNameError = MutableLiveData<String?>()
    @JvmField
    val telephoneError = MutableLiveData<String?>()
    @JvmField
    val alternateTelephoneError = MutableLiveData<String?>()
    @JvmField
    val designationError = MutableLiveData<String?>()
    @JvmField
    val companyError = MutableLiveData<String?>()
    @JvmField
    val addressError = MutableLiveData<String?>()
    @JvmField
    val descriptionError = MutableLiveData<String?>()
    @JvmField
    val skillsError = MutableLiveData<String?>()
    @JvmField
    val socialLinkError = MutableLiveData<String?>()

    /** A message about the whole form (for example an empty first name). */
    @JvmField
    val errorMessage = MutableLiveData<String?>()

    /** The stored profile's social link under the save request's [key]. */
    private fun storedLink(stored: UserProfileEntity?, key: String): String? = when (key) {
        "facebook" -> stored?.facebook
        "twitter" -> stored?.twitter
        "linkedin" -> stored?.linkedin
        "telegram" -> stored?.telegram
        else -> stored?.medium
    }

    private val editableFields: List<Pair<String, MutableLiveData<String?>>> = listOf(
        "name" to firstName, "lastName" to lastName, "designation" to designation, "company" to company,
        "telephone" to telephone, "alternateTelephone" to alternateTelephone, "address" to address,
        "description" to description, "skills" to skills,
    )

    private val socialFields: List<Pair<String, MutableLiveData<String?>>> = listOf(
        "facebook" to facebook, "twitter" to twitter, "linkedin" to linkedIn, "telegram" to telegram,
        "medium" to medium,
    )

    init {
        load()
    }

    /** Reads the stored profile again and puts its values back into the form. */
    fun load() {
        val dao = BackstageDatabase.getInstance().userProfileDao()
        profile.value = UserProfileHelper.getUserProfile(portalId, eventId, dao)
        reset()
    }

    /** Drops the edits and the errors: the form shows the stored profile again. */
    fun reset() {
        val stored = profile.value
        firstName.value = stored?.name
        lastName.value = stored?.lastName
        designation.value = stored?.designation
        company.value = stored?.company
        telephone.value = stored?.telephone
        alternateTelephone.value = stored?.alternateTelephone
        address.value = stored?.address
        description.value = stored?.description
        skills.value = stored?.skills
        for ((key, value) in socialFields) {
            value.value = storedLink(stored, key)
        }
        for (error in listOf(nameError, lastNameError, telephoneError, alternateTelephoneError, designationError,
                companyError, addressError, descriptionError, skillsError, socialLinkError, errorMessage)) {
            error.value = null
        }
        onFieldChanged()
    }

    /** Called by the form after each edit: tells the screen whether there is anything to save. */
    fun onFieldChanged() {
        onChangedStateChanged(hasChanges())
    }

    private fun hasChanges(): Boolean {
        val stored = profile.value ?: return false
        val storedValues = listOf(stored.name, stored.lastName, stored.designation, stored.company, stored.telephone,
                stored.alternateTelephone, stored.address, stored.description, stored.skills)
        val edited = editableFields.map { it.second.value }
        return storedValues.zip(edited).any { (old, new) -> old.orEmpty() != new.orEmpty() } ||
                socialFields.any { (key, value) -> storedLink(stored, key).orEmpty() != value.value.orEmpty() }
    }

    /** The save request's JSON body: every editable field and social link as the form holds it. */
    fun prepareProfileRequest(): RequestBody {
        val json = JSONObject()
        for ((key, value) in editableFields + socialFields) {
            json.put(key, value.value?.trim() ?: JSONObject.NULL)
        }
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /** Sends [request] as the new values of [profileModel]; gives the profile the server stored. */
    fun editProfile(request: RequestBody, profileModel: UserProfileEntity): Single<UserProfileResponse> =
        SignInHelper.fetchAccessToken(context, portalId)
            .flatMap { token ->
                @Suppress("UNCHECKED_CAST")
                UserProfileUploadFunction(this, profileModel, request).invoke(token) as Single<UserProfileResponse>
            }

    /** Shows the profile as stored after a save. */
    fun onSaved() {
        load()
    }

    /** Shows each value and its error in the form's field, and writes what the user types back. */
    override fun bindForm(form: ProfileEditBinding) {
        profile.observeForever { form.avatar.setUserProfile(it) }
        errorMessage.observeForever { form.errorMessage.text = it }
        bindField(form.firstName, firstName, nameError)
        bindField(form.lastName, lastName, lastNameError)
        bindField(form.designation, designation, designationError)
        bindField(form.company, company, companyError)
        bindField(form.telephone, telephone, telephoneError)
        bindField(form.alternateTelephone, alternateTelephone, alternateTelephoneError)
        bindField(form.address, address, addressError)
        bindField(form.description, description, descriptionError)
        bindField(form.skills, skills, skillsError)
        val social = form.socialProfiles
        social.onFacebookUrlChangedCallback = UrlChangedCallback { onLinkChanged(facebook, it) }
        social.onTwitterUrlChangedCallback = UrlChangedCallback { onLinkChanged(twitter, it) }
        social.onLinkedInUrlChangedCallback = UrlChangedCallback { onLinkChanged(linkedIn, it) }
        social.onTelegramUrlChangedCallback = UrlChangedCallback { onLinkChanged(telegram, it) }
        social.onMediumUrlChangedCallback = UrlChangedCallback { onLinkChanged(medium, it) }
        // Only a value that differs from the field's is pushed, so a change the field reported
        // itself does not come back to it.
        facebook.observeForever { if (it != social.facebook) social.setFacebook(it) }
        twitter.observeForever { if (it != social.twitter) social.setTwitter(it) }
        linkedIn.observeForever { if (it != social.linkedIn) social.setLinkedIn(it) }
        telegram.observeForever { if (it != social.telegram) social.setTelegram(it) }
        medium.observeForever { if (it != social.medium) social.setMedium(it) }
        socialLinkError.observeForever { social.error = it }
    }

    private fun onLinkChanged(link: MutableLiveData<String?>, url: String?) {
        if (link.value != url) {
            link.value = url
            onFieldChanged()
        }
    }

    private fun bindField(field: EditText, value: MutableLiveData<String?>, error: MutableLiveData<String?>) {
        value.observeForever { text ->
            if (field.text.toString() != text.orEmpty()) {
                field.setText(text)
            }
        }
        error.observeForever { field.error = it }
        field.addTextChangedListener { editable ->
            val text = editable?.toString().orEmpty()
            if (text != value.value.orEmpty()) {
                value.value = text
                onFieldChanged()
            }
        }
    }

    /** The first message the server gave for [key] in its "errors" object, or null. */
    fun getErrorMessage(errors: JSONObject, key: String): String? {
        val value = errors.opt(key) ?: return null
        return when (value) {
            is org.json.JSONArray -> value.optString(0, null)
            JSONObject.NULL -> null
            else -> value.toString()
        }
    }
}
