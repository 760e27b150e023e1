package unnamed;

import com.zoho.backstage.model.EventData;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.loginSession.SessionIdEntity;

import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Signs in with the email saved from the last sign-in, for the open event, without the sign-in
 * screen: it asks for a site session for the email (not OTP-only). A session id in the
 * X-ZE-SITE-SESSIONID header is stored like one from a validated OTP. Without a saved email, or
 * when the server answers with an OTP to enter instead, it fails with
 * {@link SignInRequiredException}. Runs blocking; the caller picks the thread.
 */
public final class SavedEmailLogin implements Callable<Object> {
    private final boolean isSilent;
    private final String email;

    public SavedEmailLogin(boolean isSilent, String email) {
        this.isSilent = isSilent;
        this.email = email;
    }

    @Override
    public Object call() throws Exception {
        if (email == null || email.isEmpty()) {
            throw new SignInRequiredException();
        }
        EventData event = EventData.getInstance();
        String portalId = event.getPortalId();
        String eventId = event.getEventId();
        Response<ResponseBody> response = ApiClientProvider.getApi()
                .createSiteUserSession(portalId, eventId, email, null, false, false, false)
                .blockingGet();
        String sessionId = response.headers().get("X-ZE-SITE-SESSIONID");
        if (!response.isSuccessful() || sessionId == null) {
            throw new SignInRequiredException();
        }
        BackstageDatabase.getInstance().sessionIdDao().insert(new SessionIdEntity(eventId, portalId, sessionId));
        UserSession.saveSession(sessionId, email, null);
        return sessionId;
    }
}
