package com.zoho.backstage.login

import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.studymetro.attendee.R
import com.zoho.backstage.model.EventData
import unnamed.ActivityLoginBinding
import unnamed.BaseActivity
import unnamed.OtpEnterFragment

/**
 * The sign-in screen. Its fragment container shows the login-id screen ([OtpEnterFragment]),
 * then the OTP screen, then ticket reassignment, each pushed by the one before. The caller passes
 * a [ResultReceiver] as "login_extra_result_receiver"; the screens report the site session id to
 * it with code [RESULT_CODE] under "login_result_key". When the screen closes without a result
 * (back on the first screen, or a screen that only finishes), "login_cancelled" is reported, so
 * the caller never waits for ever. Started without a receiver, the screens get none. The event
 * and portal come from the intent, else from the event that is open.
 */
class LoginActivity : BaseActivity() {

    private var callerReceiver: ResultReceiver? = null
    private var resultSent = false

    /**
     * Forwards the screens' results to the caller and notes that one was sent. It has no handler,
     * so a result is forwarded within send(), before the screen that sent it finishes.
     */
    private val forwardingReceiver = object : ResultReceiver(null) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            resultSent = true
            callerReceiver?.send(resultCode, resultData)
        }
    }

    init {
        // Screens created again after the activity is recreated report through this instance.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                val args = f.arguments ?: return
                @Suppress("DEPRECATION")
                val held = args.getParcelable<ResultReceiver>(EXTRA_RESULT_RECEIVER)
                if (held != null) args.putParcelable(EXTRA_RESULT_RECEIVER, forwardingReceiver)
            }
        }, true)
    }

    private val binding: ActivityLoginBinding by lazy {
        DataBindingUtil.inflate(layoutInflater, R.layout.activity_login, null, false)
    }

    override fun getContentView(): View = binding.root

    override fun getEventId(): String? =
        super.getEventId().takeUnless { it.isNullOrEmpty() } ?: EventData.getInstance().eventId

    override fun getPortalId(): String? =
        super.getPortalId().takeUnless { it.isNullOrEmpty() } ?: EventData.getInstance().portalId

    override fun initViews(savedInstanceState: Bundle?) {
        @Suppress("DEPRECATION")
        callerReceiver = intent.getParcelableExtra(EXTRA_RESULT_RECEIVER)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
            }
        })
        if (savedInstanceState == null) {
            val arguments = Bundle(intent.extras ?: Bundle())
            // Without a caller's receiver the screens get none, and a validated code is checked
            // as a ticket code that opens the event (OtpEntryView).
            arguments.putParcelable(EXTRA_RESULT_RECEIVER, callerReceiver?.let { forwardingReceiver })
            val fragment = OtpEnterFragment()
            fragment.arguments = arguments
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }

    override fun onDestroy() {
        if (isFinishing && !resultSent) {
            resultSent = true
            callerReceiver?.send(RESULT_CODE, Bundle().apply { putString(RESULT_KEY, CANCELLED) })
        }
        super.onDestroy()
    }

    companion object {
        const val EXTRA_RESULT_RECEIVER = "login_extra_result_receiver"
        const val RESULT_CODE = 110011
        const val RESULT_KEY = "login_result_key"
        const val CANCELLED = "login_cancelled"
    }
}
