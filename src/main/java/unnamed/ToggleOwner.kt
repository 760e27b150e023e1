package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.backstage.model.userDetails.LOGIN_OBSERVABLE
import io.reactivex.disposables.Disposable

/**
 * The app settings screen's state: its rows, whether the loader is up, and the user's sign-out
 * while the screen is open.
 */
class ToggleOwner : ViewModel() {

    /** True while the screen waits on work; the loader dialog shows meanwhile. */
    val loadingState = MutableLiveData(false)

    /** The settings rows; the screen puts the account settings row first when it shows it. */
    val showAccountSettings: LiveData<List<SettingsItem>> =
        MutableLiveData(listOf(TakeATourItem, FeedbackItem, PrivacyPolicyItem, TermsItem, RateUsItem))

    private val logout = MutableLiveData<LoginState>()

    /** Reports [LoginState.LOGGED_OUT] when the user signs out after the screen opened. */
    val logoutEvent: LiveData<LoginState> = logout

    // skip(1): the state at opening is no event.
    private val loginStates: Disposable = LOGIN_OBSERVABLE.skip(1)
        .filter { it == LoginState.LOGGED_OUT }
        .subscribe { logout.postValue(it) }

    override fun onCleared() {
        loginStates.dispose()
    }
}
