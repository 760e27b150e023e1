/*
 * Function that asks ApiClientProvider's client for tables, passing the captured base URL and
 * token plus its string argument, and returns the client's result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceCall extends Lambda implements Function1 {
    public final String baseUrl;
    public final String token;

    public ServiceCall(String baseUrl, String token) {
        super(1);
        this.baseUrl = baseUrl;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.token;
        String url = this.baseUrl;
        // A null argument fails here, named "it", before any request is made.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return ApiClientProvider.get().requestTables(url, str, (String) obj);
    }
}
