/*
 * Binds a sign-in screen's views to a LoginViewModel and sends their clicks, keyboard actions and
 * email edits back into it. Each observable field of the view model reports changes through
 * onFieldChange, which sets one bit per field in dirtyFlags. executeBindings later takes and
 * clears those bits under the lock, and updates only the views whose bits are set. Bit 0x800 marks
 * a new view model and 0x1000 a full rebind, and every view update is guarded by a mask that
 * contains both. Clicks reach onClick with the number given to each listener factory, and typed
 * text returns to emailInput through textWatcher.
 */
package unnamed

import androidx.databinding.ObservableField

import android.content.res.ColorStateList
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.studymetro.attendee.R
import com.zoho.backstage.view.ZTextView

/**
 * os holds the views found by mapBindings. Each index is cast to the view type the base class
 * expects at that argument position, so changing an index or the argument order either throws
 * ClassCastException or binds the wrong view.
 */
class SignInBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : SignInBindingBase(
    component,
    view,
    os[1] as TextView,
    os[11] as Button,
    os[12] as ZTextView,
    os[5] as TextInputLayout,
    os[7] as ImageView,
    os[8] as LinearLayout,
    os[10] as Button,
    os[6] as TextInputEditText,
    os[4] as TextView,
    os[3] as TextView,
    os[15] as TextView,
    os[2] as TextView,
    os[14] as TextView
), EditorActionListenerFactory.EditorActionCallback, ClickListenerFactory.ClickCallback {
    /**
     * Bits 0x1 to 0x400 stand for the field ids 0 to 10 used in onFieldChange, 0x800 for the view
     * model and 0x1000 for invalidateAll. Starting at -1 sets every bit, and the init block then
     * narrows it to 0x1000 through invalidateAll.
     */
    var dirtyFlags: Long = -1

    override fun hasPendingBindings(): Boolean {
        // Uses the same lock as the change handlers and executeBindings, so it never reads the
        // flags while they are half updated.
        synchronized (this) { return dirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x1000 is part of every mask in executeBindings, so on
            // its own it reruns every binding and the one-time listener setup, which makes any
            // narrower pending bits redundant.
            dirtyFlags = 4096
        }
        // Called after the lock is released. The rebind reads and clears dirtyFlags under the lock
        // again when it runs.
        requestRebind()
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration when the field was registered in executeBindings, so
     * these cases must stay in step with those calls. Unknown ids return false, and no rebind is
     * requested.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Each cast matches the type registered under the same id in executeBindings. A
            // mismatch would throw ClassCastException here.
            0 -> return onChangeViewModelButtonEnabledLiveData(value as ObservableField<Boolean?>?, fieldId)
            1 -> return onChangeViewModelErrorVisibility(value as ObservableField<Int?>?, fieldId)
            2 -> return onChangeViewModelErrorMessage(value as ObservableField<String?>?, fieldId)
            3 -> return onChangeViewModelEnabled(value as ObservableField<Boolean?>?, fieldId)
            4 -> return onChangeViewModelVisitorSignInEnabled(value as ObservableField<Boolean?>?, fieldId)
            5 -> return onChangeViewModelTicketLoading(value as ObservableField<Boolean?>?, fieldId)
            6 -> return onChangeViewModelTicketMissing(value as ObservableField<Boolean?>?, fieldId)
            7 -> return onChangeViewModelPublicEvent(value as ObservableField<Boolean?>?, fieldId)
            8 -> return onChangeViewModelEmailInput(value as ObservableField<String?>?, fieldId)
            9 -> return onChangeViewModelAlphaLiveData(value as ObservableField<Float?>?, fieldId)
            10 -> return onChangeViewModelButtonLabel(
                value as ObservableField<String?>?,
                fieldId
            )

            11 -> return onChangeViewModel(value as LoginViewModel?, fieldId)
        }
        return false
    }

    /**
     * Only fieldId 0 marks the field dirty. Any other fieldId returns false and leaves dirtyFlags
     * untouched. Bit 0x1 is the one executeBindings tests before it re-reads buttonEnabledLiveData
     * and sets whether the continue button can be clicked.
     */
    private fun onChangeViewModelButtonEnabledLiveData(
        viewModelButtonEnabledLiveData: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x2, which makes executeBindings re-read errorVisibility and apply it to
     * errorLayout.
     */
    private fun onChangeViewModelErrorVisibility(
        viewModelErrorVisibility: ObservableField<Int?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x4, which makes executeBindings re-read errorMessage and put it into footerText.
     */
    private fun onChangeViewModelErrorMessage(
        viewModelErrorMessage: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x8, which refreshes whether emailEditText is enabled and the background color of
     * emailLayout's box.
     */
    private fun onChangeViewModelEnabled(
        viewModelEnabled: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x10, which refreshes the visibility of visitorButton.
     */
    private fun onChangeViewModelVisitorSignInEnabled(
        viewModelVisitorSignInEnabled: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x20, which refreshes the visibility of continueButton.
     */
    private fun onChangeViewModelTicketLoading(
        viewModelTicketLoading: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x40, which refreshes the visibility of qrImage.
     */
    private fun onChangeViewModelTicketMissing(
        viewModelTicketMissing: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x80, which refreshes the visibility of retryButton.
     */
    private fun onChangeViewModelPublicEvent(
        viewModelPublicEvent: ObservableField<Boolean?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x100, which copies emailInput back into emailEditText.
     */
    private fun onChangeViewModelEmailInput(
        viewModelEmailInput: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x200, which refreshes the alpha of continueButton.
     */
    private fun onChangeViewModelAlphaLiveData(
        viewModelAlphaLiveData: ObservableField<Float?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Sets bit 0x400, which refreshes the text of retryButton.
     */
    private fun onChangeViewModelButtonLabel(
        viewModelButtonLabel: ObservableField<String?>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x800 is in every mask except the one-time 0x1000 setup. A change to the view model
     * itself therefore re-reads and re-registers every field and relabels every view.
     */
    private fun onChangeViewModel(viewModel: LoginViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Does the same as click id 4: continueAsVisitor is cleared before sendOtp, so the code goes
     * out in the same state the continue button produces.
     */
    override fun onEditorAction(view: TextView, actionId: Int): Boolean {
        val viewModel = viewModel
        return if (viewModel != null) {
            // only the "next" (5) and "done" (6) IME actions send the code
            if (actionId != 5 && actionId != 6) {
                false
            } else {
                viewModel.continueAsVisitor = false
                viewModel.sendOtp()
                true
            }
        } else {
            false
        }
    }

    /**
     * Each case number matches the number passed to a ClickListenerFactory. executeBindings
     * attaches 1 to backText, 3 to qrImage, 4 to continueButton, 5 to retryButton, 6 to
     * visitorButton and 7 to ticketLoginText. Every case does nothing when no view model is bound,
     * and other ids are ignored.
     */
    override fun onClick(sourceId: Int, callbackArg0: View?) {
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // onFinished runs before the result is sent. A null resultReceiver skips the
                    // send, but the screen still finishes.
                    viewModel.onFinished.invoke()
                    val resultReceiver = viewModel.resultReceiver
                    val bundle = Bundle()
                    bundle.putString("login_result_key", "login_cancelled")
                    resultReceiver?.send(110011, bundle)
                }
            }

            3 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // Resets the screen to its loading state. Each set that changes a value raises
                    // its dirty bit, between 0x4 and 0x80. After the next rebind the continue
                    // button is shown (ticketLoading true gives 0), and the QR image, retry button
                    // and visitor button are hidden (false gives 8).
                    viewModel.errorMessage.set("")
                    viewModel.enabled.set(true)
                    viewModel.ticketLoading.set(true)
                    viewModel.ticketMissing.set(false)
                    viewModel.publicEvent.set(false)
                    viewModel.continueAsVisitor = false
                    viewModel.visitorSignInEnabled.set(false)
                }
            }

            4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.continueAsVisitor = false
                    viewModel.sendOtp()
                }
            }

            5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.onFinished.invoke()
                    UserSession.UserPrefsInstance.setSignInCompleted(false)
                    // buyTicket picks which event name is tracked. When tracker is null, nothing
                    // is tracked, but sign-in is still marked not completed.
                    val eventName = if (viewModel.buyTicket) "checkoutModal" else "getInTouchModal"
                    val tracker = ModalTracking.tracker
                    tracker?.track(eventName)
                }
            }

            6 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // This is the only path in this class that calls sendOtp with
                    // continueAsVisitor set to true.
                    viewModel.continueAsVisitor = true
                    viewModel.sendOtp()
                }
            }

            7 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // A null login setting falls through to OtpEnterFragment, the same as a false
                    // applyRestrictionForTicketLogin.
                    val preferences = AppSession.getInstance().eventLoginSetting
                    if (preferences != null && preferences.applyRestrictionForTicketLogin) {
                        val resultReceiver = viewModel.resultReceiver
                        val fragment: Fragment = LoginEmailBenefitsFragment()
                        val bundle = Bundle()
                        bundle.putString("extra_id", "testtt")
                        // Both branches pass the view model's resultReceiver on to the new
                        // fragment under the same key.
                        bundle.putParcelable("login_extra_result_receiver", resultReceiver)
                        fragment.arguments = bundle
                        val activity = ActivityUtils.findActivity(viewModel.context)
                        // Requires viewModel.context to resolve to an AppCompatActivity, otherwise
                        // this cast throws.
                        val manager = (activity as AppCompatActivity).supportFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.setReorderingAllowed(true)
                        transaction.replace(R.id.fragment_container, fragment, null)
                        // Both branches push onto the back stack under the same name. Only the
                        // OtpEnterFragment branch also tags the fragment itself with that name.
                        transaction.addToBackStack("tag_otp_enter_frag")
                        transaction.commit()
                    } else {
                        val resultReceiver = viewModel.resultReceiver
                        val fragment: Fragment = OtpEnterFragment()
                        val bundle = Bundle()
                        bundle.putString("extra_id", "testtt")
                        bundle.putParcelable("login_extra_result_receiver", resultReceiver)
                        fragment.arguments = bundle
                        val activity = ActivityUtils.findActivity(viewModel.context)
                        val manager = (activity as AppCompatActivity).supportFragmentManager
                        val transaction = manager.beginTransaction()
                        transaction.setReorderingAllowed(true)
                        transaction.replace(R.id.fragment_container, fragment, "tag_otp_enter_frag")
                        transaction.addToBackStack("tag_otp_enter_frag")
                        transaction.commit()
                    }
                }
            }
        }
    }

    /**
     * A non-null variable that is not a LoginViewModel throws here. A LoginViewModel or null is
     * accepted and always returns true. updateRegistration with id 11 registers the view model, so its changes
     * reach onChangeViewModel, and bit 0x800 forces every view-model-derived binding to rerun.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val viewModel = variable as LoginViewModel?
        updateRegistration(11, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x800L
        }
        notifyPropertyChanged(2)
        requestRebind()
        return true
    }

    /**
     * A block runs when its own field bit, 0x800 or 0x1000 is set. Example: a change to
     * errorMessage sets 0x4. 0x4 and 0x1804 is nonzero, so errorMessage is re-read and footerText
     * updated. 0x4 and 0x1801 is zero, so the continue button is left alone.
     */
    override fun executeBindings() {
        var viewModelVisitorSignInEnabled: Boolean
        var viewModelErrorVisibility: Int
        var viewModelEmailInput: String? = null
        var viewModelBackLabel: String? = null
        var viewModelTicketMissingViewGONEViewVISIBLE = 0
        var viewModelEnabled: Boolean
        var dbEnabledInt: Int
        var viewModelErrorMessage: String? = null
        var viewModelHintText: String? = null
        var viewModelAlphaLiveData = 0f
        var viewModelTicketIdText: String? = null
        var viewModelTicketLoading: Boolean
        var viewModelButtonTint: ColorStateList? = null
        var viewModelButtonEnabled: Boolean
        var viewModelEmailAllowed: Boolean
        var viewModelButtonLabel: String? = null
        var viewModelQrCodeLabel: String? = null
        var viewModelLoginLabel: String? = null
        var viewModelVisitorLabel: String? = null
        var viewModelEmailSignInLabel: String? = null
        var viewModelTicketMissing: Boolean
        var viewModelFederatedSignInText: String? = null
        var viewModelEventSignInDescription: String? = null
        var viewModelPublicEvent: Boolean
        var dirtyFlags: Long
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // bind sets a fresh bit. The next pass handles it instead of it being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        var viewModelVisitorSignInEnabledViewVISIBLEViewGONE = 0
        var viewModelTicketLoadingViewGONEViewVISIBLE = 0
        var viewModelPublicEventViewGONEViewVISIBLE = 0
        var ticketLoginTextViewVISIBLEViewGONE = 0
        // Plain view-model properties have no observer, so they refresh only for a new view model
        // or a full rebind. With no view model, emailAllowed falls to false and ticketLoginText is
        // hidden (8 is View.GONE, 0 is View.VISIBLE).
        if (dirtyFlags and 0x1800L != 0L) {
            if (viewModel != null) {
                viewModelBackLabel = viewModel.backLabel
                viewModelEmailAllowed = viewModel.emailAllowed
                viewModelEventSignInDescription = viewModel.eventSignInDescription
                viewModelVisitorLabel = viewModel.visitorLabel
                viewModelLoginLabel = viewModel.loginLabel
                viewModelHintText = viewModel.hintText
                viewModelTicketIdText = viewModel.ticketIdText
                viewModelFederatedSignInText = viewModel.federatedSignInText
                viewModelEmailSignInLabel = viewModel.emailSignInLabel
                viewModelQrCodeLabel = viewModel.qrCodeLabel
                viewModelButtonTint = viewModel.buttonTint
            } else {
                viewModelEmailAllowed = false
            }
            if (dirtyFlags and 0x1800L != 0L) {
                dirtyFlags = if (viewModelEmailAllowed) {
                    dirtyFlags or 0x400000L
                } else {
                    dirtyFlags or 0x200000L
                }
            }
            ticketLoginTextViewVISIBLEViewGONE = if (viewModelEmailAllowed) 0 else 8
        }
        // The registration id, 0 here and up to 10 below, must equal the case in onFieldChange
        // that casts that object. Otherwise change callbacks reach the wrong handler.
        if (dirtyFlags and 0x1801L != 0L) {
            val liveData = viewModel?.buttonEnabledLiveData
            updateRegistration(0, liveData)
            // updateLiveDataRegistration re-registers the observer on the current live data, or on null. safeUnbox turns a
            // missing value into false, so a null view model leaves the button unclickable.
            viewModelButtonEnabled = ViewDataBinding.safeUnbox(liveData?.get())
        } else {
            // This false default is never applied, because the later block that uses it has the
            // same 0x1801 mask and is skipped as well.
            viewModelButtonEnabled = false
        }
        if (dirtyFlags and 0x1802L != 0L) {
            val liveData = viewModel?.errorVisibility
            updateRegistration(1, liveData)
            viewModelErrorVisibility = ViewDataBinding.safeUnbox(liveData?.get())
        } else {
            viewModelErrorVisibility = 0
        }
        if (dirtyFlags and 0x1804L != 0L) {
            val liveData = viewModel?.errorMessage
            updateRegistration(2, liveData)
            viewModelErrorMessage = liveData?.get()
        }
        if (dirtyFlags and 0x1808L != 0L) {
            val liveData = viewModel?.enabled
            updateRegistration(3, liveData)
            viewModelEnabled = ViewDataBinding.safeUnbox(liveData?.get())
            if (dirtyFlags and 0x1808L != 0L) {
                dirtyFlags = if (viewModelEnabled) {
                    dirtyFlags or 0x40000L
                } else {
                    dirtyFlags or 0x20000L
                }
            }
            // White when enabled and markdown_marker_color otherwise. The color is only applied to
            // emailLayout's box in the 0x1808 block further down.
            dbEnabledInt = getColorFromResource(
                emailLayout,
                if (viewModelEnabled) R.color.white else R.color.markdown_marker_color
            )
        } else {
            viewModelEnabled = false
            dbEnabledInt = 0
        }
        if (dirtyFlags and 0x1810L != 0L) {
            val liveData = viewModel?.visitorSignInEnabled
            updateRegistration(4, liveData)
            viewModelVisitorSignInEnabled = ViewDataBinding.safeUnbox(liveData?.get())
            if (dirtyFlags and 0x1810L != 0L) {
                dirtyFlags = if (viewModelVisitorSignInEnabled) {
                    dirtyFlags or 0x100000L
                } else {
                    dirtyFlags or 0x80000L
                }
            }
            // Turns the flag into a visibility: true gives 0 (shown) and false gives 8 (GONE).
            // ticketLoading, ticketMissing and publicEvent below follow the same rule.
            viewModelVisitorSignInEnabledViewVISIBLEViewGONE =
                if (!viewModelVisitorSignInEnabled) 8 else 0
        }
        if (dirtyFlags and 0x1820L != 0L) {
            val liveData = viewModel?.ticketLoading
            updateRegistration(5, liveData)
            viewModelTicketLoading = ViewDataBinding.safeUnbox(liveData?.get())
            if (dirtyFlags and 0x1820L != 0L) {
                dirtyFlags = if (viewModelTicketLoading) {
                    dirtyFlags or 0x1000000L
                } else {
                    dirtyFlags or 0x800000L
                }
            }
            viewModelTicketLoadingViewGONEViewVISIBLE =
                if (!viewModelTicketLoading) 8 else 0
        }
        if (dirtyFlags and 0x1840L != 0L) {
            val liveData = viewModel?.ticketMissing
            updateRegistration(6, liveData)
            viewModelTicketMissing = ViewDataBinding.safeUnbox(liveData?.get())
            if (dirtyFlags and 0x1840L != 0L) {
                dirtyFlags = if (viewModelTicketMissing) {
                    dirtyFlags or 0x10000L
                } else {
                    dirtyFlags or 0x8000L
                }
            }
            viewModelTicketMissingViewGONEViewVISIBLE =
                if (!viewModelTicketMissing) 8 else 0
        }
        if (dirtyFlags and 0x1880L != 0L) {
            val liveData = viewModel?.publicEvent
            updateRegistration(7, liveData)
            viewModelPublicEvent = ViewDataBinding.safeUnbox(liveData?.get())
            if (dirtyFlags and 0x1880L != 0L) {
                dirtyFlags = if (viewModelPublicEvent) {
                    dirtyFlags or 0x4000L
                } else {
                    dirtyFlags or 0x2000L
                }
            }
            viewModelPublicEventViewGONEViewVISIBLE = if (!viewModelPublicEvent) 8 else 0
        }
        if (dirtyFlags and 0x1900L != 0L) {
            val liveData = viewModel?.emailInput
            updateRegistration(8, liveData)
            viewModelEmailInput = liveData?.get()
        }
        if (dirtyFlags and 0x1a00L != 0L) {
            val liveData = viewModel?.alphaLiveData
            updateRegistration(9, liveData)
            // A missing value becomes 0f, which makes continueButton fully transparent when the
            // alpha is applied below.
            viewModelAlphaLiveData = liveData?.get() ?: 0f
        }
        if (dirtyFlags and 0x1c00L != 0L) {
            val liveData = viewModel?.buttonLabel
            updateRegistration(10, liveData)
            viewModelButtonLabel = liveData?.get()
        }
        // One-time setup that runs only after invalidateAll: listeners, colors, styles and the
        // two-way text watcher. continueButton's listener is attached in the 0x1801 block instead,
        // together with whether it can be clicked.
        if (dirtyFlags and 0x1000L != 0L) {
            this.backText.setOnClickListener(mCallback1)
            this.emailEditText.setOnEditorActionListener(mCallback2)
            this.qrImage.setOnClickListener(mCallback3)
            this.retryButton.setOnClickListener(mCallback5)
            this.ticketLoginText.setOnClickListener(mCallback7)
            this.visitorButton.setOnClickListener(mCallback6)
            emailLayout.setBoxStrokeColor(ColorResources.getStrokeColor())
            ColorResources.setColor(visitorButton, "primaryColor", 0.0f, null)
            ColorResources.applyRootBackground(rootLayout, root.context)
            ColorResources.applyStyle(continueButton)
            ColorResources.applyStyle(retryButton)
            // textWatcher is passed as the text-changed inverse listener, so every edit in
            // emailEditText is pushed back into emailInput.
            TextViewBindingAdapter.setTextWatcher(emailEditText, null, null, null, textWatcher)
        }
        if (dirtyFlags and 0x1801L != 0L) {
            this.continueButton.setOnClickListener(mCallback4)
            // buttonEnabledLiveData controls only whether the button can be clicked. Its
            // transparency comes separately from alphaLiveData through bit 0x200.
            this.continueButton.setClickable(viewModelButtonEnabled)
        }
        if (dirtyFlags and 0x1808L != 0L) {
            emailLayout.setBoxBackgroundColor(dbEnabledInt)
            this.emailEditText.setEnabled(viewModelEnabled)
        }
        if (dirtyFlags and 0x1900L != 0L) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // This keeps the loop of edit, textWatcher, emailInput, bit 0x100 and setText from
            // repeating forever.
            TextViewBindingAdapter.setText(this.emailEditText, viewModelEmailInput)
        }
        if (dirtyFlags and 0x1802L != 0L) {
            this.errorLayout.setVisibility(viewModelErrorVisibility)
        }
        if (dirtyFlags and 0x1804L != 0L) {
            TextViewBindingAdapter.setText(this.footerText, viewModelErrorMessage)
        }
        if (dirtyFlags and 0x1a00L != 0L) {
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                continueButton.setAlpha(viewModelAlphaLiveData)
            }
        }
        if (dirtyFlags and 0x1820L != 0L) {
            continueButton.setVisibility(viewModelTicketLoadingViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x1c00L != 0L) {
            TextViewBindingAdapter.setText(this.retryButton, viewModelButtonLabel)
        }
        if (dirtyFlags and 0x1880L != 0L) {
            this.retryButton.setVisibility(viewModelPublicEventViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x1810L != 0L) {
            visitorButton.setVisibility(viewModelVisitorSignInEnabledViewVISIBLEViewGONE)
        }
        if (dirtyFlags and 0x1840L != 0L) {
            qrImage.setVisibility(viewModelTicketMissingViewGONEViewVISIBLE)
        }
        if (dirtyFlags and 0x1800L != 0L) {
            TextViewBindingAdapter.setText(this.backText, viewModelBackLabel)
            TextViewBindingAdapter.setText(visitorButton, viewModelVisitorLabel)
            TextViewBindingAdapter.setText(continueButton, viewModelEmailSignInLabel)
            TextViewBindingAdapter.setText(descriptionText, viewModelFederatedSignInText)
            TextViewBindingAdapter.setText(hintView, viewModelHintText)
            TextViewBindingAdapter.setText(eventDescriptionView, viewModelEventSignInDescription)
            TextViewBindingAdapter.setText(qrCodeView, viewModelQrCodeLabel)
            TextViewBindingAdapter.setText(loginView, viewModelLoginLabel)
            TextViewBindingAdapter.setText(this.ticketLoginText, viewModelTicketIdText)
            ticketLoginText.setVisibility(ticketLoginTextViewVISIBLEViewGONE)
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                visitorButton.setBackgroundTintList(viewModelButtonTint)
            }
        }
    }

    /**
     * This is the return half of the email binding. It reads the edit text and writes it into
     * emailInput. When no view model is bound, or emailInput is null, the typed text is not
     * stored.
     */
    val textWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val textString = TextViewBindingAdapter.getTextString(this@SignInBindingImpl.emailEditText)
            val viewModel = this@SignInBindingImpl.viewModel
            if (viewModel != null) {
                val emailInput = viewModel.emailInput
                if (emailInput != null) {
                    emailInput.set(textString)
                }
            }
        }
    }
    /**
     * The number passed to each factory matches the onClick case for the view it is attached to. 2
     * is used only by the editor-action listener on emailEditText.
     */
    val mCallback2 = EditorActionListenerFactory(
        this,
        2
    )
    val mCallback5 = ClickListenerFactory(
        this,
        5
    )
    val mCallback3 = ClickListenerFactory(this, 3)
    val mCallback7 = ClickListenerFactory(
        this,
        7
    )
    val mCallback6 = ClickListenerFactory(this, 6)
    val mCallback4 = ClickListenerFactory(
        this,
        4
    )
    val mCallback1 = ClickListenerFactory(this, 1)
    /**
     * Slots 0, 13 and 9 are not passed to the base class, so they are cast here. These
     * initializers must stay above the init block, which calls setTag on them.
     */
    val rootLayout: ConstraintLayout = os[0] as ConstraintLayout
    val descriptionText: TextView = os[13] as TextView
    val footerText: TextView = os[9] as TextView

    /**
     * mapBindings fills 18 slots. viewIdValues places two views that have ids but no bindings at
     * slots 16 and 17, and the primary constructor reads slots 0 to 15.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 18, null, viewIdValues)
    )

    companion object {
        val viewIdValues = SparseIntArray()

        init {
            viewIdValues.put(R.id.sign_in_layout, 16)
            viewIdValues.put(R.id.or_sign_in_txt, 17)
        }
    }

    /**
     * Kotlin runs this block after the property initializers declared above it, so every view
     * field is set before use. The root view stores this binding under R.id.dataBinding, and
     * invalidateAll schedules the first full bind.
     */
    init {
        backText.setTag(null)
        retryButton.setTag(null)
        visitorButton.setTag(null)
        emailLayout.setTag(null)
        qrImage.setTag(null)
        errorLayout.setTag(null)
        continueButton.setTag(null)
        emailEditText.setTag(null)
        rootLayout.setTag(null)
        descriptionText.setTag(null)
        footerText.setTag(null)
        hintView.setTag(null)
        eventDescriptionView.setTag(null)
        qrCodeView.setTag(null)
        loginView.setTag(null)
        ticketLoginText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
