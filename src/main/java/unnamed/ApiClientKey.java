/*
 * Key made of an Api, its options and an extra string, for hash-based lookups. The hash is
 * computed once from all three parts, and equals compares the same three parts with Objects.equal,
 * so keys built from equal parts match and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ApiClientKey<O extends Api.ApiOptions> {
    public final Api api;
    public final Api.ApiOptions client;
    public final String extraKey;
    public final int hash;

    public ApiClientKey(Api api, Api.ApiOptions options, String str) {
        this.api = api;
        this.client = options;
        this.extraKey = str;
        // Cached at construction, so it stays correct only while the three parts keep their own
        // hash codes.
        this.hash = Arrays.hashCode(new Object[]{api, options, str});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiClientKey)) {
            return false;
        }
        ApiClientKey apiClientKey = (ApiClientKey) o;
        return Objects.equal(api, apiClientKey.api) && Objects.equal(client, apiClientKey.client) && Objects.equal(extraKey, apiClientKey.extraKey);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}
