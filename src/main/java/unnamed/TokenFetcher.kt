package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.zoho.backstage.login.LoginActivity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

/**
 * Interactive sign-in: opens the sign-in screen and emits the site session id it reports back,
 * or fails with [LoginCancelledException] when the user leaves it. The screen reports through the
 * result receiver passed as "login_extra_result_receiver", with code 110011 and the session id
 * (or "login_cancelled") under "login_result_key".
 */
class TokenFetcher(private val activity: Activity) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                if (resultCode != RESULT_CODE || emitter.isDisposed) {
                    return
                }
                val result = resultData?.getString(RESULT_KEY)
                if (result == null || result == CANCELLED) {
                    emitter.onError(LoginCancelledException())
                } else {
                    UserSession.setAuthToken(result)
                    emitter.onNext(result)
                    emitter.onComplete()
                }
            }
        }
        val intent = Intent(activity, LoginActivity::class.java)
            .putExtra("login_extra_result_receiver", receiver)
        activity.startActivity(intent)
    }

    private companion object {
        const val RESULT_CODE = 110011
        const val RESULT_KEY = "login_result_key"
        const val CANCELLED = "login_cancelled"
    }
}
