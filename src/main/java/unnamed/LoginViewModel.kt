/*
 * Backs a login form. It reads localized labels and login settings from the app session once, at
 * construction, and keeps the typed email or ticket id and the error text in observable fields
 * that drive derived fields for button alpha, button enabled state and error visibility. sendOtp
 * checks the input and calls the create-session API off the main thread behind a progress dialog.
 * On success, the raw response body is handed to openOtpFragment, which pushes an OTP fragment. On
 * failure, the HTTP error body is mapped to an inline message, a dialog, a no-ticket state or a
 * generic toast, and only unhandled failures are logged and reported.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.HttpException
import android.app.ProgressDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import com.studymetro.attendee.R
import com.zoho.backstage.model.loginSetting.EventLoginSetting
import com.zoho.backstage.model.loginSetting.VisitorSigninBtnsObj
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * context is used for dialogs, string resources and finding the hosting activity; initialLoginId
 * seeds the input field, and resultReceiver is handed unchanged to the OTP fragment.
 */
class LoginViewModel(context: Context, initialLoginId: String?, val resultReceiver: ResultReceiver?, val onFinished: () -> Unit) : ViewHolderBase(context) {
    val loginLabel: String?
    val visitorSigninButtons: List<VisitorSigninBtnsObj>?
    val eventLoginSetting: EventLoginSetting?
    val ticketIdText: String?
    val hintText: String?
    val ticketLoading: ObservableField<Boolean>
    val qrCodeLabel: String
    val errorMessage: ObservableField<String?>
    val emailInput: ObservableField<String?>
    /**
     * These four fields stay at their initial values until the no-ticket branch of sendOtp's error
     * handler sets them.
     */
    var ticketMissing: ObservableField<Boolean>
    var visitorSignInEnabled: ObservableField<Boolean>
    var publicEvent: ObservableField<Boolean>
    var buttonLabel: ObservableField<String?>
    /**
     * Derived from emailInput and recomputed on every read, so nothing needs to set it.
     */
    val alphaLiveData: ButtonAlphaLiveData
    var enabled: ObservableField<Boolean>
    val buttonTint: ColorStateList
    val emailAllowed: Boolean
    val buttonEnabledLiveData: ButtonEnabledLiveData
    val errorVisibility: ErrorVisibilityLiveData
    val eventSignInDescription: String?
    val emailSignInLabel: String?
    val getInTouchText: String?
    val visitorLabel: String?
    val bookTicketLabel: String?
    val federatedSignInText: String?
    val backLabel: String
    /**
     * buyTicket is decided from the visitor sign-in buttons only in the no-ticket branch;
     * continueAsVisitor is never changed in this class and is sent both to the API and to the OTP
     * fragment.
     */
    var buyTicket = false
    var continueAsVisitor = false

    init {
        loginLabel = LanguageStrings.get("lbl.login")
        LanguageStrings.get("msg.sign.in.description")
        LanguageStrings.get("lbl.or")?.let { NetworkUtil.formatText(it) }
        visitorSigninButtons = AppSession.getInstance().signinModalProps?.visitorSigninBtnsObj
        eventLoginSetting = AppSession.getInstance().eventLoginSetting
        ticketIdText = LanguageStrings.get("msg.ticket.id.login.text")
        // The combined email-or-ticket-id hint needs a non-null login setting that allows
        // ticket-id login; a null setting falls back to the email-only hint.
        hintText = if (eventLoginSetting != null && eventLoginSetting.allowTicketIdLogin) LanguageStrings.get("lbl.enter.email.or.ticket.id") else LanguageStrings.get("lbl.login.with.mail")
        // Starts true and becomes false only when the no-ticket error is handled.
        ticketLoading = ObservableField(true)
        // The app's own string resource is used when no localized label exists.
        qrCodeLabel = LanguageStrings.get("lbl.send.qr.code") ?: context.getString(R.string.scan_qr_code)
        errorMessage = ObservableField()
        emailInput = ObservableField(initialLoginId)
        ticketMissing = ObservableField(false)
        visitorSignInEnabled = ObservableField(false)
        publicEvent = ObservableField(false)
        buttonLabel = ObservableField()
        alphaLiveData = ButtonAlphaLiveData(emailInput)
        enabled = ObservableField(true)
        buttonTint = ColorStateList.valueOf(ColorResources.getColor("primaryColor", null))
        // With no login setting this defaults to true. If the restriction flag below is true,
        // emailAllowed is false whatever this value is; with no setting at all, emailAllowed is
        // true.
        val allowTicketIdLogin = AppSession.getInstance().eventLoginSetting?.allowTicketIdLogin ?: true
        val data = AppSession.getInstance()?.siteMetaData?.data
        // A login restriction for the event (its login setting's ticket-login restriction)
        // overrides the setting.
        emailAllowed = if (AppSession.getInstance().eventLoginSetting?.applyRestrictionForTicketLogin == true) {
            false
        } else {
            allowTicketIdLogin
        }
        buttonEnabledLiveData = ButtonEnabledLiveData(emailInput)
        errorVisibility = ErrorVisibilityLiveData(errorMessage)
        eventSignInDescription = LanguageStrings.get("msg.event.sign.in.description")
        emailSignInLabel = LanguageStrings.get("lbl.get.sign.in.email")
        getInTouchText = LanguageStrings.get("msg.get.in.touch")
        visitorLabel = LanguageStrings.get("lbl.continue.as.visitor")
        bookTicketLabel = LanguageStrings.get("lbl.book.a.ticket")
        federatedSignInText = LanguageStrings.get("msg.federated.sign.in")?.let { NetworkUtil.formatText(it) }
        backLabel = LanguageStrings.get("lbl.back") ?: context.getString(R.string.back)
    }

    override fun setupObservers() {
        // Clears any shown error whenever the input field emits, so a message disappears as soon
        // as the input is edited.
        disposables.add(emailInput.toRxObservable().subscribeSafely {
            errorMessage.set(null)
        })
    }

    fun sendOtp() {
        val input = emailInput.get()
        // Null, empty and whitespace-only input all stop here with an inline message and no
        // request.
        if (input.isNullOrBlank()) {
            errorMessage.set(LanguageStrings.get("msg.email.id.enter"))
            return
        }
        // Decides which of two API arguments receives the trimmed input: the email argument when
        // isValidEmail accepts it, otherwise the other one, with the unused argument passed as
        // null.
        val isEmail: Boolean = isValidEmail(emailInput.get()!!)
        // Only warns; the request below is still made.
        if (!NetworkUtil.isConnected(null)) {
            JoinDialogs.showToast(R.string.no_internet)
        }
        Analytics.logEvent(Pair("isEmail", isEmail.toString()))
        // The dialog cannot be dismissed by the user; it is shown on subscribe and dismissed in
        // doFinally after both success and error.
        val progressDialog = ProgressDialog(context)
        progressDialog.setMessage(progressDialog.context.getString(R.string.sending_otp))
        progressDialog.setIndeterminate(true)

        progressDialog.setCancelable(false)
        progressDialog.setContentView(R.layout.progressbar)
        // Empty portalId or eventId fall back to the values in the site metadata.
        val response = AppSession.getInstance().siteMetaData.data
        disposables.add(RxExtensionsKt.flatMapResults(
            ApiClientProvider.api.createSiteUserSession(
                portalId.ifEmpty { response.portalId },
                eventId.ifEmpty { response.eventId },
                emailInput.takeIf { isEmail }?.let { it.get()!!.trim() },
                emailInput.takeIf { !isEmail }?.let { it.get()!!.trim() },
                isEmail,
                false,
                continueAsVisitor
            )).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { progressDialog.show() }
            .doFinally { progressDialog.dismiss() }
            .wrapErrors()
            .subscribe(ResponseHandler(isEmail, this)::invoke) { t: Throwable ->
                t.findNonCompositeCause()?.let { cause ->
                    if (cause !is CancellationException) {
                        // Reached only for a non-null cause that is not a cancellation, so
                        // cancelled requests end silently. handled stays true only while the user
                        // was shown a specific message.
                        var handled = true
                        Analytics.logEvent(Pair("isEmail", isEmail.toString()))

                        if (cause is HttpException) {
                            val errorBody = ActivityUtils.getErrorBody(cause)
                            // The body is searched for a known error key under the given fields;
                            // null means no known key was found.
                            val error = errorBody?.let { ActivityUtils.parseErrorKey(it, "userProfile", "email", "ticketId") }
                            when (error) {
                                "msg.err.buy.ticket.to.login.site" -> {
                                    AlertDialog.Builder(context).run {
                                        setMessage(LanguageStrings.get(error))
                                        setPositiveButton(LanguageStrings.get("lbl.ok")) { dialog, _ -> dialog.dismiss() }
                                        show()
                                    }
                                }
                                null -> {
                                    // Errors without a known key come as an "errors" object in the body
                                    val errorObject: JSONObject? = errorBody?.let { ActivityUtils.toJsonObject(it) }?.optJSONObject("errors")
                                    var shown = false
                                    if (errorObject != null && errorObject.has("errorCode")) {
                                        // Assumes errorCode holds a JSON array and reads its first
                                        // entry.
                                        val code: String? = (errorObject.get("errorCode") as JSONArray).getString(0)
                                        // A match switches the form into its no-ticket state: it
                                        // shows the no-ticket message, stops the loading flag,
                                        // sets enabled to false and prepares the alternative
                                        // action.
                                        if (code != null && "ZE_107" == code) {
                                            errorMessage.set(LanguageStrings.get("msg.no.ticket.associated.error"))
                                            ticketMissing.set(true)
                                            shown = true
                                            ticketLoading.set(false)
                                            enabled.set(false)
                                            // The last button with a non-null flag wins; for
                                            // example flags true, null, false give false. With
                                            // none, buyTicket keeps its previous value.
                                            visitorSigninButtons?.forEach {
                                                if (it.isBuyTicketBtn != null) {
                                                    buyTicket = it.isBuyTicketBtn
                                                }
                                            }
                                            // A missing site cache counts as a public event.
                                            val isPrivateEvent: Boolean = AppSession.getInstance()?.siteCacheData?.data?.isPrivateEvent ?: false
                                            // Offers booking a ticket when buyTicket is set, and
                                            // getting in touch otherwise.
                                            buttonLabel.set(
                                                if (buyTicket) bookTicketLabel
                                                else getInTouchText
                                            )
                                            publicEvent.set(!isPrivateEvent)
                                            // Visitor sign-in is offered when no login setting
                                            // exists.
                                            visitorSignInEnabled.set(eventLoginSetting?.allowVisitorSignIn ?: true)
                                        }
                                    }
                                    // This runs even after the errorCode branch, so a signin
                                    // message replaces the no-ticket message.
                                    if (errorObject != null && errorObject.has("signin")) {
                                        val value: String? = (errorObject.get("signin") as JSONArray).getString(0)
                                        value?.let { errorMessage.set(it); shown = true }
                                    }
                                    // Neither field produced a message, so the failure is treated
                                    // as unhandled.
                                    if (!shown) {
                                        JoinDialogs.showToast(R.string.something_went_wrong)
                                        handled = false
                                    }
                                }
                                else -> {
                                    // Keys with no localized text fall through to a generic toast
                                    // and count as unhandled.
                                    LanguageStrings.get(error)?.let { message ->
                                        var shownMessage = message
                                        // Fills the blocked-time placeholder when the body has
                                        // one; for example "wait {{blockedTime}}" with a parsed "5
                                        // min" becomes "wait 5 min".
                                        ActivityUtils.parseBlockedTime(errorBody)?.let { shownMessage = shownMessage.replace("{{blockedTime}}", it, false) }
                                        // When emailAllowed is false, the invalid-email message is
                                        // shown instead of the key's own text.
                                        if (!emailAllowed) {
                                            errorMessage.set(LanguageStrings.get("msg.email.not.valid"))
                                        } else {
                                            errorMessage.set(shownMessage)
                                        }
                                    } ?: run {
                                        JoinDialogs.showToast(R.string.something_went_wrong)
                                        handled = false
                                    }
                                }
                            }
                        } else {
                            // Non-HTTP failures, such as network errors, get only the generic
                            // toast.
                            JoinDialogs.showToast(R.string.something_went_wrong)
                            handled = false
                        }
                        // Only failures without a specific message are logged and reported.
                        if (!handled) {
                            t.logError()
                            reportError(t, cause)
                        }
                    }
                }
            }
        )
    }

    /**
     * Success callback for sendOtp. It expects a Response whose body is a ResponseBody; a null
     * body throws.
     */
    class ResponseHandler(val isEmail: Boolean, val viewModel: LoginViewModel) : (Any?) -> Unit {
        override fun invoke(result: Any?) {
            // Expects a Response whose body is a ResponseBody.
            val response = result as Response<*>
            Analytics.logEvent(Pair("isEmail", isEmail.toString()))
            // string() reads the whole body into memory before it is passed on.
            viewModel.openOtpFragment((response.body()!! as ResponseBody).string())
        }
    }

    fun openOtpFragment(responseString: String) {
        val fragment = OtpValidatorFragment().apply {
            arguments = Bundle().apply {
                // Asserts the input is still non-null when the request succeeds and sends it
                // trimmed, like the request did.
                putString("extra_id", emailInput.get()!!.trim())
                putBoolean("continueAsVisitor", continueAsVisitor)
                putString("extra_response", responseString)
                putParcelable("login_extra_result_receiver", resultReceiver)
            }
        }
        // Throws if the context does not resolve to an AppCompatActivity.
        val activity = ActivityUtils.findActivity(context) as AppCompatActivity
        activity.supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            // The fragment is added on top of the login form rather than replacing it, and the
            // back stack entry lets back return to the form.
            add(R.id.fragment_container, fragment, "tag_otp_enter_frag")
            addToBackStack("tag_otp_enter_frag")
            commit()
        }
    }


    /**
     * Passing the source as a dependency makes this field notify when the source changes; blank
     * input gives 0.4 and anything else gives 1.
     */
    class ButtonAlphaLiveData(val source: ObservableField<String?>) : ObservableField<Float>(source) {
        override fun get(): Float {
            return if (source.get().isNullOrBlank()) 0.4f else 1f
        }
    }

    /**
     * Enabled only for non-blank input; for example "  " gives false.
     */
    class ButtonEnabledLiveData(val source: ObservableField<String?>) : ObservableField<Boolean>(source) {
        override fun get(): Boolean {
            return if (source.get().isNullOrBlank()) false else true
        }
    }

    /**
     * Uses an empty check, not a blank check, so a whitespace-only message is still visible.
     */
    class ErrorVisibilityLiveData(val source: ObservableField<String?>) : ObservableField<Int>(source) {
        override fun get(): Int {
            return if (source.get().isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
