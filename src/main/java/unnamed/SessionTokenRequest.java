/*
 * A one-argument function that takes an access token string and returns the API's
 * fetchSessionToken result for the stored room and session ids.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionTokenRequest extends Lambda implements Function1 {
    public final String roomId;
    public final String sessionId;

    public SessionTokenRequest(String roomId, String sessionId) {
        super(1);
        this.roomId = roomId;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object accessToken) {
        String str = (String) accessToken;
        // A null token throws here, before any API call is made.
        Intrinsics.checkNotNullParameter(str, "accessToken");
        return ApiClientProvider.getApi().fetchSessionToken(this.roomId, this.sessionId, str);
    }
}
