/*
 * Backs an OTP entry screen through data-binding fields: the message naming where the code was
 * sent, a resend link, a countdown to the code's expiry, the typed code and an inline error.
 * observeInput clears the error as the user types and starts a one-second countdown timer, which
 * release disposes before the base disposables. resendOtp asks the server for a new code and
 * restarts the countdown from the expiry it returns. submitOtp validates the code by one of two
 * paths: as a ticket OTP followed by opening the event, or as a site-user OTP whose session id is
 * stored and handed to onOtpValidated. handleError turns known server error keys into inline
 * messages and otherwise shows a toast.
 */
package unnamed

import androidx.databinding.ObservableField

import android.app.ProgressDialog
import android.content.Context
import android.os.ResultReceiver
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.text.HtmlCompat
import com.studymetro.attendee.R
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.loginSession.SessionIdEntity
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.text.DecimalFormat
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.HttpException

/**
 * enteredId is sent as an email when isValidEmail accepts it and as a mobile number otherwise.
 * Whether resultReceiver is null chooses submitOtp's validation path.
 */
class OtpEntryView(
    context: Context,
    showClose: Boolean,
    private val enteredId: String,
    options: JSONObject?,
    private val resultReceiver: ResultReceiver?,
    private val isEmail: Boolean,
    val onVerified: () -> Unit,
    private val onOtpValidated: (String) -> Unit,
    private val onDismiss: () -> Unit
) : ViewHolderBase(context) {

    init {
        LanguageStrings["lbl.enter.otp"]
    }

    private val checkInboxText = context.getString(R.string.check_your_inbox)
    private val otpLabel = LanguageStrings["lbl.otp"]

    /**
     * The {{emailId}} placeholder gets the options' email entry when present, else enteredId, and
     * the result is parsed as legacy HTML.
     */
    val messageSpannable: SpannableStringBuilder = HtmlCompat.fromHtml(
        context.getString(R.string.otp_send_label).replace(
            "{{emailId}}",
            options?.takeIf { it.has("email") }?.getString("email") ?: enteredId
        ),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    ) as SpannableStringBuilder

    /**
     * Builds the prompt text, two spaces and then the resend label in the primary colour, on first
     * access of resendObservable.
     */
    private val resendSpannableLazy = lazy {
        val txt = SpannableStringBuilder()
        txt.append("${LanguageStrings["lbl.didnt.receive.otp"]} ")
        txt.append(" ")
        val resendButtonClickSpan = OTPClickSpan(ResendClickListener(this@OtpEntryView))
        val resendButtonStart: Int = txt.length
        val resendMessage: String? = LanguageStrings["lbl.resend"]
        resendMessage?.apply {
            val colorSpan = ForegroundColorSpan(ColorResources.getColor("primaryColor"))
            val colorStart = txt.length
            txt.append(this)
            txt.setSpan(colorSpan, colorStart, txt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // resendButtonStart was taken after the prompt, so the click span covers only the resend
        // label. It covers an empty range when the label is missing.
        txt.setSpan(resendButtonClickSpan, resendButtonStart, txt.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Copied into an immutable SpannedString so the bound text cannot be changed through the
        // builder.
        SpannedString(txt)
    }

    private val resendSpannable: SpannedString get() = resendSpannableLazy.value
    private val resendLiveDataLazy = lazy {
        ObservableField(resendSpannable)
    }
    val resendObservable: ObservableField<SpannedString> get() = resendLiveDataLazy.value

    /**
     * Uses the same email-or-enteredId choice as messageSpannable, but as plain bindable text.
     */
    val emailField = ObservableField(options?.takeIf { it.has("email") }?.getString("email") ?: enteredId)

    /**
     * Expiry is epoch milliseconds from options, and toLong throws if the value is not numeric.
     * Without options, or without that entry, a fixed fallback is used.
     */
    private var expiryTimeMillis: Long = options?.takeIf { it.has("otpExpiryTime") }?.getString("otpExpiryTime")?.toLong() ?: 1680252440590L
    /**
     * Lazy because formatCountdown writes isSending, which is declared further down and would not
     * yet exist during construction.
     */
    private val countdownLazy = lazy { ObservableField(formatCountdown()) }
    val countdownObservable: ObservableField<String> get() = countdownLazy.value
    private var countdownSubscription: Disposable? = null

    val isSending = ObservableField(false)
    val errorMessage = ObservableField<String>()
    val otpInput = ObservableField("")

    /**
     * Built with otpInput as a dependency, so every change to the input notifies binders, and get
     * recomputes the value from the current text.
     */
    val buttonAlpha = object : ObservableField<Float>(otpInput) {
        override fun get(): Float {
            val text = otpInput.get()
            return if (text.isNullOrBlank()) 0.4f else 1.0f
        }
    }

    val buttonEnabled = object : ObservableField<Boolean>(otpInput) {
        override fun get(): Boolean {
            val text = otpInput.get()
            return !text.isNullOrBlank()
        }
    }

    /**
     * Hides the error row whenever the message is null or empty, including after the input
     * observer clears it.
     */
    val errorVisibility = object : ObservableField<Int>(errorMessage) {
        override fun get(): Int {
            val msg = errorMessage.get()
            return if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    val backText: String = LanguageStrings["lbl.back"] ?: "Back"
    val validateLabel: String? = LanguageStrings["lbl.validate.otp"]

    init {
        ColorResources.getDrawable(if (showClose) R.drawable.ic_close_48px else R.drawable.ic_arrow_back_48px)
    }

    private val resendTimer = BehaviorSubject.createDefault(0L)
    private val resendTimeoutSeconds = TimeUnit.SECONDS.convert(5, TimeUnit.MINUTES)
    /**
     * Pads each part to two digits, so 5 seconds prints as 05.
     */
    private val timeFormatter = DecimalFormat("00")

    /**
     * With 125000 ms left, min is 2 and sec is (125000 - 120000) / 1000 = 5, giving "02:05". Past
     * expiry it returns "00:00" at once.
     */
    private fun formatCountdown(): String {
        val now = System.currentTimeMillis()
        if (expiryTimeMillis < now) return "00:00"
        val diff = expiryTimeMillis - now
        val min = TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS)
        // Past expiry the early return skips this line, so isSending keeps its last value;
        // otherwise it is true while fewer than three whole minutes remain.
        isSending.set(min < 3)
        val sec = TimeUnit.SECONDS.convert(
            diff - TimeUnit.MILLISECONDS.convert(min, TimeUnit.MINUTES),
            TimeUnit.MILLISECONDS
        )
        return "${timeFormatter.format(min)}:${timeFormatter.format(sec)}"
    }

    fun startCountdown() {
        // Disposing the earlier timer first means a restart from resendOtp never leaves two timers
        // writing the countdown.
        if (countdownSubscription?.isDisposed == false) {
            countdownSubscription?.dispose()
        }
        val now = System.currentTimeMillis()
        if (expiryTimeMillis < now) {
            countdownObservable.set("00:00")
            return
        }
        // Whole seconds left, rounded down: 90.7 s gives 90 ticks.
        val delay = TimeUnit.SECONDS.convert(expiryTimeMillis - now, TimeUnit.MILLISECONDS)
        // Emits delay ticks, the first immediately and then one per second on the computation
        // scheduler. Each tick recomputes the text from the clock rather than counting ticks.
        countdownSubscription = Flowable.intervalRange(1, delay, 0, 1, TimeUnit.SECONDS, Schedulers.computation())
            .map { formatCountdown() }
            .wrapErrors()
            .subscribe({
                countdownObservable.set(it)
            }, { it.printStackTrace() })
    }

    /**
     * Each emission from otpInput clears the error, so a stale message disappears as soon as the
     * user edits the code.
     */
    override fun observeInput() {
        disposables.add(
            otpInput.toRxObservable()
                .wrapErrors()
                .subscribe({
                    errorMessage.set(null)
                }, { it.printStackTrace() })
        )
        startCountdown()
    }

    /**
     * The countdown is held outside disposables, so it is disposed here before the base
     * release.
     */
    override fun release() {
        if (countdownSubscription?.isDisposed == false) {
            countdownSubscription?.dispose()
        }
        super.release()
    }

    /**
     * Sends a new OTP to the entered id (createSiteUserSession with isResend) and restarts the
     * countdown from the expiry the answer carries. The constructor's isEmail flag is the
     * continue-as-visitor choice the first request was sent with, and is sent again.
     */
    fun resendOtp() {
        // The id goes into the email slot or the mobile slot depending on this check; the other
        // slot is sent as null.
        val isEmailId = isValidEmail(enteredId)
        disposables.add(
            ApiClientProvider.api.createSiteUserSession(
                portalId,
                eventId,
                enteredId.takeIf { isEmailId },
                enteredId.takeUnless { isEmailId },
                isEmailId,
                true,
                isEmail
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (!response.isSuccessful) {
                        handleError(HttpException(response), isEmailId)
                        return@subscribe
                    }
                    // A missing or non-numeric otpExpiryTime leaves the old expiry in place, but
                    // the countdown is still restarted below.
                    response.body()?.string()?.let { ActivityUtils.toJsonObject(it) }
                        ?.optString("otpExpiryTime")?.toLongOrNull()
                        ?.let { expiryTimeMillis = it }
                    errorMessage.set(null)
                    startCountdown()
                }, { err ->
                    if (!handleError(err, isEmailId)) {
                        err.printStackTrace()
                    }
                })
        )
    }

    fun submitOtp() {
        // Blank input stops here with an inline message, which also makes the later non-null
        // assertion on otpInput hold.
        if (otpInput.get().isNullOrBlank()) {
            errorMessage.set(LanguageStrings["msg.err.otp.not.empty"])
            return
        }
        if (!NetworkUtil.isConnected(null)) {
            JoinDialogs.showToast(R.string.no_internet)
        }

        val isEmail = isValidEmail(enteredId)
        Analytics.addCustomParam("isEmail" to isEmail.toString())
        val email = if (isEmail) enteredId else null
        val mobile = if (!isEmail) enteredId else null
        val otp = otpInput.get()!!.trim()
        // Shown in doOnSubscribe and dismissed in doFinally, so it closes after success, error or
        // disposal alike.
        val progressBar = ProgressDialog(context).apply {
            setMessage(LanguageStrings["lbl.validate.otp"])
            isIndeterminate = true
            setCancelable(false)
        }

        // Without a result receiver the code is checked as a ticket OTP with a fresh access token.
        // The event then opens, and onDismiss runs only after both finish.
        if (resultReceiver == null) {
            disposables.add(
                SignInHelper.fetchAccessToken(context, null)
                    .flatMapCompletable { ApiClientProvider.api.validateTicketOtp(portalId, eventId, otp, it) }
                    .andThen(EventLauncher.openEvent(context, portalId, eventId, mayBack2OpenBookmarks = false))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { progressBar.show() }
                    .doFinally { progressBar.dismiss() }
                    .wrapErrors()
                    .subscribe({ onDismiss() }, { err ->
                        val cause = err.findNonCompositeCause()
                        // An error is logged and reported only when a cause is found and
                        // handleError did not turn it into an inline message.
                        if (cause != null && !handleError(cause, isEmail)) {
                            err.logError()
                            reportError(err, cause)
                        }
                    })
            )
            return
        }

        // With a result receiver the code is checked as a site-user OTP for the email or mobile
        // chosen above.
        disposables.add(
            ApiClientProvider.api.validateOtp(portalId, eventId, email, mobile, otp)
                .observeOnMain()
                .wrapErrors()
                .doOnSubscribe { progressBar.show() }
                .doFinally { progressBar.dismiss() }
                .wrapErrors()
                .subscribe({ response ->
                    val sessionId = response.headers()["X-ZE-SITE-SESSIONID"]
                    // A session id header means the code was accepted. It is stored per event and
                    // portal in the database and in UserSession before being passed to
                    // onOtpValidated.
                    if (sessionId != null) {
                        Analytics.addCustomParam("isEmail" to isEmail.toString())
                        val sessionIdEntity = SessionIdEntity(eventId, portalId, sessionId)
                        BackstageDatabase.getInstance().sessionIdDao().insert(sessionIdEntity)
                        if (isEmail) {
                            UserSession.saveSession(sessionId, email)
                        } else {
                            UserSession.saveSession(sessionId, mobile = mobile)
                        }
                        onOtpValidated(sessionId)
                        return@subscribe
                    }
                    // Without a session id, an attendee object in the body supplies the ticket and
                    // email passed with the code to UpdateEmailOTPFragment.
                    response.body()?.string()?.let { ActivityUtils.toJsonObject(it) }?.optJSONObject("attendee")?.apply {
                        Analytics.addCustomParam("isEmail" to isEmail.toString())
                        val assignedTicketId = getString("ticketId")
                        val assignedEmailId = getString("emailId")
                        UpdateEmailOTPFragment.newInstance(context, otp, assignedTicketId, assignedEmailId, resultReceiver)
                        return@subscribe
                    }
                    // Neither a session id nor an attendee object: the response is treated as a
                    // failure with a generic toast.
                    Analytics.addCustomParam("isEmail" to "false")
                    JoinDialogs.showToast(R.string.something_went_wrong)
                }, { err ->
                    val cause = err.findNonCompositeCause()
                    // Unlike the ticket path, this path also ignores CancellationException causes.
                    if (cause != null && cause !is CancellationException && !handleError(cause, isEmail)) {
                        err.logError()
                        reportError(err, cause)
                    }
                })
        )
    }

    /**
     * Returns true only for an HttpException whose body yields an error key with a known string,
     * which is shown inline. Every other case shows the generic toast and returns false, so
     * callers log only those.
     */
    private fun handleError(ex: Throwable, isEmail: Boolean): Boolean {
        Analytics.addCustomParam("isEmail" to isEmail.toString())
        if (ex is HttpException) {
            val errorBody = ActivityUtils.getErrorBody(ex)
            errorBody?.let { ActivityUtils.parseErrorKey(it, "otp", "ticketId") }?.let {
                var message: String? = LanguageStrings[it]
                if (message != null) {
                    // When the body carries a blocked time, it replaces the {{blockedTime}}
                    // placeholder in the message.
                    if (errorBody.let { body -> ActivityUtils.parseBlockedTime(body) } != null) {
                        message = message.replace(
                            "{{blockedTime}}",
                            errorBody.let { body -> ActivityUtils.parseBlockedTime(body) }!!
                        )
                    }
                    errorMessage.set(message)
                    return true
                }
            }
        }
        JoinDialogs.showToast(R.string.something_went_wrong)
        return false
    }
}
