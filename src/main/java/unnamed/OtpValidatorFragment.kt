/*
 * Shows the one-time-password entry screen: onCreateView inflates the binding, and onViewCreated
 * reads the launch arguments, builds an OtpEntryView model with back, success and reassign
 * callbacks, binds it, starts its input observation and forces the keyboard onto the code field.
 * Success sends the session id back through the ResultReceiver taken from the arguments and
 * finishes the activity. The model is released when the view's lifecycle is destroyed.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.studymetro.attendee.R
import com.zoho.backstage.room.entities.userDeails.UserDetailsEntity

class OtpValidatorFragment : BaseFragment() {

    private val title:String = "OTP VALIDATOR"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserSession.setFlag(false)
        // Returns early, with no model and no keyboard, if the view was not inflated through data
        // binding as onCreateView does it.
        val binding = DataBindingUtil.getBinding<OtpBinding>(view) ?: return
        val resultReceiver =
            requireArguments().getParcelable<ResultReceiver>("login_extra_result_receiver")
        // Throws if the arguments lack extra_id; the two boolean flags default to false when
        // absent.
        val userId = requireArguments().getString("extra_id")!!
        val cancelOnBackPressed = requireArguments().getBoolean("extra_cancel_on_back_press", false)
        val isContinueAsVisitor =
            requireArguments().getBoolean("continueAsVisitor", false)
        val response = requireArguments().getString("extra_response")?.let {
            ActivityUtils.toJsonObject(it)
        }

        val mEntryView = OtpEntryView(
            view.context,
            cancelOnBackPressed,
            userId,
            requireArguments().getString("extra_response")?.let { ActivityUtils.toJsonObject(it) },
            resultReceiver,
            isContinueAsVisitor,
            {
                // With cancelOnBackPressed the user must confirm, and confirming finishes the
                // activity; otherwise back only pops this fragment off the activity's back stack.
                if (cancelOnBackPressed) {
                    showCancelConfirmationDialog()
                } else {
                    (activity as AppCompatActivity).supportFragmentManager.popBackStack()
                }
            },
            { sessionId: String ->
                binding.otp.hideSoftKeyboard()
                val result = Bundle()
                result.putString("login_result_key", sessionId)
                // The receiver gets result code 110011 with the session id under login_result_key;
                // a missing receiver argument throws here.
                resultReceiver!!.send(110011, result)
                activity?.finish()
            },
            {
                binding.otp.hideSoftKeyboard()
                // The {{emailId}} placeholder is matched ignoring case and filled with the stored
                // user's email, or with an empty string when no user is stored.
                Toast.makeText(
                    requireContext(),
                    LanguageStrings.get("msg.tkt.otp.reassign.success")
                        ?.replace(
                            "{{emailId}}",
                            UserDetailsEntity.instance?.email ?: "",
                            ignoreCase = true
                        ),
                    Toast.LENGTH_SHORT
                ).show()
                activity?.finish()
            }
        )

        binding.bindModel(mEntryView)
        // The model's countdown and input checks run while the view exists.
        mEntryView.observeInput()
        // Tied to the view lifecycle rather than the fragment's, so each recreated view releases
        // the model built for it.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                mEntryView.release()
            }
        })
        val otpFieldView = binding.otp
        otpFieldView.apply {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            try {
                // Calls the hidden showSoftInputUnchecked through reflection to force the keyboard
                // open; if the method is missing or the call fails, the exception is swallowed and
                // only the focus request takes effect.
                val method = InputMethodManager::class.java.getMethod(
                    "showSoftInputUnchecked",
                    Int::class.javaPrimitiveType,
                    ResultReceiver::class.java
                )
                method.isAccessible = true
                method.invoke(imm, 0, null)
            } catch (e: Exception) {
                // ignored
            }
        }
    }


    fun showCancelConfirmationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.login_cancel_confirmation)
            .setPositiveButton(R.string.yes, confirmCancelListener(this, 0))
            .setNegativeButton(R.string.no, DialogCancelListener.INSTANCE)
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root itself;
        // onViewCreated later recovers this binding with DataBindingUtil.getBinding.
        val binding = OtpBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun getScreenTitle(): String {
        return title
    }

    companion object {
        const val NO_FLAGS = 0
    }
}

/** Confirming the cancel closes the sign-in screen, which reports the sign-in as cancelled. */
private fun confirmCancelListener(fragment: OtpValidatorFragment, which: Int) =
    DialogInterface.OnClickListener { _, _ -> fragment.activity?.finish() }

/** Closes the soft keyboard shown for this view. */
private fun View.hideSoftKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}
