package unnamed

import android.os.Bundle
import android.os.ResultReceiver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.studymetro.attendee.R

/**
 * The login-id screen (layout login_id_enter_fragment): the user enters an email or ticket id,
 * or continues as a visitor, and [LoginViewModel] asks for an OTP and opens the OTP screen. Its
 * arguments carry the caller's result receiver as "login_extra_result_receiver". Leaving the
 * screen through its back link closes the sign-in activity.
 */
class OtpEnterFragment : BaseFragment() {

    private var viewModel: LoginViewModel? = null

    override fun getScreenTitle(): String = TITLE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The form's full binding (SignInBindingImpl) is built here from the inflated views.
        val view = inflater.inflate(R.layout.login_id_enter_fragment, container, false)
        return SignInBindingImpl(DataBindingUtil.getDefaultComponent(), view).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.getBinding<SignInBindingImpl>(view) ?: return
        @Suppress("DEPRECATION")
        val resultReceiver = arguments?.getParcelable<ResultReceiver>("login_extra_result_receiver")
        val model = LoginViewModel(view.context, null, resultReceiver) { activity?.finish() }
        viewModel = model
        // The binding has a single variable, its view model.
        binding.setVariable(0, model)
        model.setupObservers()
    }

    override fun onDestroyView() {
        viewModel?.release()
        viewModel = null
        super.onDestroyView()
    }

    private companion object {
        const val TITLE = "LOGIN ID ENTER"
    }
}
