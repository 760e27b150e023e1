package unnamed;

import android.content.DialogInterface;
import android.webkit.CookieManager;

import com.zoho.backstage.room.BackstageDatabase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * The "sign out" button of the account screen's confirmation dialog. It ends the site session on
 * the server (BackstageApi.deleteSiteUserSession; the screen lets the dialog open only when
 * online), then forgets the user on the device: the stored sessions of every portal (so no other
 * portal's session signs the user back in), the session id and the cookies that carried it to
 * the web pages, and runs the app's logout clean-up (SignOutCleanup, DelayedAction's kind 2), which reports
 * {@link LoginState#LOGGED_OUT}. Then the screen closes. A request that fails without an answer
 * from the server leaves the user signed in and says so; a server that refuses (for example a
 * session it no longer knows) still signs out.
 */
public final class SignOutClickListener implements DialogInterface.OnClickListener {
    private final BaseActivity activity;
    /** Which of the screen's listeners this is; the account screen passes 0, its only one. */
    private final int index;

    public SignOutClickListener(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String portalId = activity.getPortalId();
        String eventId = activity.getEventId();
        String sessionId = UserSession.getAuthToken();
        activity.getDisposables().add(ApiClientProvider.getApi()
                .deleteSiteUserSession(portalId, eventId, sessionId)
                .onErrorResumeNext(error -> error instanceof HttpException
                        ? Completable.complete() : Completable.error(error))
                .andThen(Completable.fromAction(() -> BackstageDatabase.getInstance().sessionIdDao().deleteAll()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::signOutLocally,
                        error -> JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong)));
    }

    /** Runs once the stored sessions are gone. */
    private void signOutLocally() {
        String email = activity.getSharedPreferences("UserDetails", 0).getString("email", "");
        UserSession.setAuthToken(null);
        // The app's logout clean-up: preferences, notifications, stored tables, the LOGGED_OUT
        // state and the event header.
        new SignOutCleanup(email).run();
        CookieManager.getInstance().removeAllCookies(null);
        activity.finish();
    }
}
