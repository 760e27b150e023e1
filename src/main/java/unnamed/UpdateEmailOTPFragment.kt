/*
 * The screen is set up in steps. newInstance packs the OTP, ticket id, registered email and result
 * receiver into the arguments and commits the fragment into the sign-in activity. onCreateView
 * inflates the data-bound layout, and onViewCreated fetches that binding back from the view to
 * fill labels and wire both buttons. The update button validates the email, then reassign sends
 * the request on the IO scheduler and handles the reply on the main thread. The request's
 * subscription lives in a CompositeDisposable that onDestroyView clears.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.studymetro.attendee.R
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.loginSession.SessionIdEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Ticket reassignment (layout login_update_email_fragment), shown when a validated OTP belongs
 * to a ticket that is registered to an email address: it shows the ticket id, lets the user give
 * the email the ticket is to be registered to (the registered one to start with) and sends
 * BackstageApi.reassignTicket with the validated OTP. A site session id in the
 * X-ZE-SITE-SESSIONID response header signs the user in, like a validated OTP does, and is
 * reported to the caller; without one the reassignment is confirmed and the screen closes.
 */
class UpdateEmailOTPFragment : BaseFragment() {

    /**
     * Holds the reassignment call; clear() (not dispose()) leaves it usable if the view is created
     * again.
     */
    private val disposables = CompositeDisposable()

    override fun getScreenTitle(): String = TITLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<LoginUpdateEmailFragmentBinding>(
            inflater,
            R.layout.login_update_email_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was attached at inflation in onCreateView; if the view has none, setup is
        // skipped.
        val binding = DataBindingUtil.getBinding<LoginUpdateEmailFragmentBinding>(view) ?: return
        val args = requireArguments()
        // newInstance always stores a ticket id; arguments without one throw here.
        val ticketId = args.getString(EXTRA_TICKET_ID)!!
        binding.ticketIdText.text = ticketId
        // Event-language labels fall back to the bundled string resources when the event has no
        // text for the key.
        binding.backText.text = LanguageStrings.get("lbl.back") ?: getString(R.string.back)
        binding.updateButton.text = LanguageStrings.get("lbl.update") ?: getString(R.string.update_email)
        // Only on first creation: after recreation the EditText restores what the user typed,
        // which this would otherwise overwrite.
        if (savedInstanceState == null) {
            binding.emailEditText.setText(args.getString(EXTRA_EMAIL_ID))
        }
        binding.backText.setOnClickListener {
            (activity as AppCompatActivity).supportFragmentManager.popBackStack()
        }
        binding.updateButton.setOnClickListener {
            // A missing text becomes an empty string before validation.
            val email = binding.emailEditText.text?.toString()?.trim().orEmpty()
            if (!isValidEmail(email)) {
                showError(binding, LanguageStrings.get("msg.email.not.valid"))
                return@setOnClickListener
            }
            // Clears an earlier error before the request goes out.
            showError(binding, null)
            reassign(binding, ticketId, email)
        }
    }

    private fun reassign(binding: LoginUpdateEmailFragmentBinding, ticketId: String, email: String) {
        val args = requireArguments()
        val screen = activity as BaseActivity
        // Unknown portal or event ids are sent as empty strings.
        val portalId = screen.getPortalId().orEmpty()
        val eventId = screen.getEventId().orEmpty()
        @Suppress("DEPRECATION")
        val resultReceiver = args.getParcelable<ResultReceiver>("login_extra_result_receiver")
        // Stops repeat taps while the call runs; doFinally re-enables it on success, error or
        // disposal.
        binding.updateButton.isEnabled = false
        disposables.add(
            ApiClientProvider.api.reassignTicket(portalId, eventId, args.getString(EXTRA_OTP), ticketId, true, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.updateButton.isEnabled = true }
                .subscribe({ response: Response<ResponseBody> ->
                    val sessionId = response.headers()["X-ZE-SITE-SESSIONID"]
                    // Only a response carrying the header signs the user in.
                    if (sessionId != null) {
                        BackstageDatabase.getInstance().sessionIdDao()
                            .insert(SessionIdEntity(eventId, portalId, sessionId))
                        UserSession.saveSession(sessionId, email)
                        val result = Bundle()
                        result.putString("login_result_key", sessionId)
                        // Code 110011 with the session id under "login_result_key" is what
                        // TokenFetcher's receiver checks for; with no receiver nothing is sent.
                        resultReceiver?.send(110011, result)
                    } else {
                        // The "{{emailId}}" placeholder is replaced regardless of case; with no
                        // text for the key no toast shows.
                        val message = LanguageStrings.get("msg.tkt.otp.reassign.success")
                            ?.replace("{{emailId}}", email, ignoreCase = true)
                        if (message != null) {
                            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Runs in both branches; activity is null once the fragment is detached.
                    activity?.finish()
                }, { error: Throwable ->
                    val key = ActivityUtils.getErrorBody(error)
                        ?.let { ActivityUtils.parseErrorKey(it, "email", "ticketId", "otp") }
                    // The error body is parsed for a key about the email, ticketId or otp field,
                    // and its event-language text is shown inline.
                    val message = key?.let { LanguageStrings.get(it) }
                    if (message != null) {
                        showError(binding, message)
                    } else {
                        // Neither a key nor a text for it was found, so a generic toast shows.
                        JoinDialogs.showToast(R.string.something_went_wrong)
                        // HTTP failures are not printed; other errors, such as network ones, are.
                        if (error !is HttpException) {
                            error.printStackTrace()
                        }
                    }
                })
        )
    }

    private fun showError(binding: LoginUpdateEmailFragmentBinding, message: String?) {
        binding.errorText.text = message
        // A null or empty message hides the error line.
        binding.errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val TITLE = "LOGIN UPDATE EMAIL"
        private const val EXTRA_OTP = "extra_otp"
        private const val EXTRA_TICKET_ID = "extra_ticket_id"
        private const val EXTRA_EMAIL_ID = "extra_email_id"

        /**
         * Opens the reassignment screen for the ticket in the sign-in activity's fragment
         * container (back returns to the OTP screen) and returns it.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            otp: String,
            ticketId: String,
            emailId: String,
            resultReceiver: ResultReceiver?
        ): UpdateEmailOTPFragment {
            val fragment = UpdateEmailOTPFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_OTP, otp)
                putString(EXTRA_TICKET_ID, ticketId)
                putString(EXTRA_EMAIL_ID, emailId)
                putParcelable("login_extra_result_receiver", resultReceiver)
            }
            // The activity is found by unwrapping the given context.
            val activity = ActivityUtils.findActivity(context) as AppCompatActivity
            // commit() only schedules the transaction, so the returned fragment is not yet
            // attached.
            activity.supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(R.id.fragment_container, fragment, TAG)
                .addToBackStack(TAG)
                .commit()
            return fragment
        }

        /**
         * Serves as both the fragment tag and the back-stack entry name.
         */
        private const val TAG = "tag_update_email_frag"
    }
}
