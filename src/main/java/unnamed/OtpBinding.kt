/*
 * Keeps the OTP views in step with an OtpEntryView: bindModel watches eight of its observable
 * fields in slots 0 to 7, any change marks the binding dirty, and the base class then schedules
 * executeBindings, which rereads every field at once. Typed text flows back into otpInput through
 * the text watcher, while the done key, the validate button and the back link call the model
 * directly. The dirty flag is read and written under this binding's own monitor.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.studymetro.attendee.R

/**
 * Binding of the OTP screen (layout login_otp_validator_fragment) to an [OtpEntryView]: the
 * message naming where the code went, the code field (two-way with otpInput), the countdown, the
 * resend link (shown once fewer than three minutes remain), the error line and the validate
 * button; back and validate go to the model.
 */
class OtpBinding private constructor(component: DataBindingComponent?, root: View) :
    ViewDataBinding(component, root, 8) {

    /**
     * The non-null assertion throws at construction if the inflated layout lacks this id.
     */
    val otp: EditText = root.findViewById<EditText>(R.id.otp)!!
    val backText: TextView = root.findViewById<TextView>(R.id.otp_back)!!
    val message: TextView = root.findViewById<TextView>(R.id.otp_message)!!
    val countdown: TextView = root.findViewById<TextView>(R.id.otp_countdown)!!
    val errorText: TextView = root.findViewById<TextView>(R.id.otp_error)!!
    val validateButton: Button = root.findViewById<Button>(R.id.otp_validate)!!
    val resendText: TextView = root.findViewById<TextView>(R.id.otp_resend)!!

    private var model: OtpEntryView? = null
    /**
     * Starts true, so hasPendingBindings reports work pending before any model is bound.
     */
    private var dirty = true

    init {
        resendText.movementMethod = LinkMovementMethod.getInstance()
        otp.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Before bindModel runs there is no model, so typing is not recorded anywhere.
                val input = model?.otpInput ?: return
                // The equality check breaks a loop: executeBindings writes otpInput into this
                // field, which fires this watcher; setting the same value again would notify, mark
                // dirty and rebind once more.
                if (input.get() != s?.toString()) input.set(s?.toString())
            }
        })
        otp.setOnEditorActionListener { _, actionId, _ ->
            val current = model
            // Only the keyboard's done action is consumed; other actions, or any action with no
            // model, return false and fall through to default handling.
            if (current != null && actionId == EditorInfo.IME_ACTION_DONE) {
                current.submitOtp()
                true
            } else {
                false
            }
        }
        validateButton.setOnClickListener { model?.submitOtp() }
        backText.setOnClickListener { model?.onVerified?.invoke() }
        // Tagging the root lets DataBindingUtil.getBinding return this binding from the view.
        root.setTag(R.id.dataBinding, this)
    }

    /** Shows [model] and follows its observable fields. */
    fun bindModel(model: OtpEntryView) {
        this.model = model
        // Each slot number ties one field to its listener; calling bindModel again with another
        // model swaps the listener in the same slot.
        updateRegistration(0, model.otpInput)
        updateRegistration(1, model.errorMessage)
        updateRegistration(2, model.countdownObservable)
        updateRegistration(3, model.resendObservable)
        updateRegistration(4, model.isSending)
        updateRegistration(5, model.buttonAlpha)
        updateRegistration(6, model.buttonEnabled)
        updateRegistration(7, model.errorVisibility)
        // Forces the first full pass, since no field may change on its own.
        invalidateAll()
    }

    override fun executeBindings() {
        // Cleared before reading, so a change arriving during the reads marks the binding dirty
        // again and earns another pass.
        synchronized(this) { dirty = false }
        val model = model ?: return
        backText.text = model.backText
        message.text = model.messageSpannable
        val input = model.otpInput.get().orEmpty()
        // Skipping an equal value avoids moving the cursor and re-entering the text watcher.
        if (otp.text.toString() != input) otp.setText(input)
        countdown.text = model.countdownObservable.get()
        resendText.text = model.resendObservable.get()
        // A null isSending counts as false and hides the resend link.
        resendText.visibility = if (model.isSending.get() == true) View.VISIBLE else View.GONE
        errorText.text = model.errorMessage.get()
        // A null errorVisibility hides the error line rather than leaving it as it was.
        errorText.visibility = model.errorVisibility.get() ?: View.GONE
        validateButton.text = model.validateLabel
        // A null alpha falls back to fully opaque; the button is enabled only when buttonEnabled
        // is exactly true.
        validateButton.alpha = model.buttonAlpha.get() ?: 1f
        validateButton.isEnabled = model.buttonEnabled.get() == true
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    /** Any field of the model changed: everything is read again on the next frame. */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = true }
        // Returning true makes the base class request a rebind; the ids are ignored because every
        // field is reread anyway.
        return true
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // The variable id is not checked, so any id binds an OtpEntryView and any other value type
        // is refused.
        if (value !is OtpEntryView) return false
        bindModel(value)
        return true
    }

    companion object {
        /** Inflates the OTP screen and binds its views. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OtpBinding {
            val root = inflater.inflate(R.layout.login_otp_validator_fragment, parent, false)
            parent?.takeIf { attachToParent }?.addView(root)
            return OtpBinding(DataBindingUtil.getDefaultComponent(), root)
        }
    }
}
