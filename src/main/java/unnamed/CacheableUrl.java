/*
 * Wraps a URL as a disk cache key, given either as a URL object with default headers or as
 * non-empty text with explicit headers. Key identity rests on the URL text and the headers:
 * equals, hashCode, toString and the digest bytes all go through getStringUrl, which prefers the
 * stored text and falls back to url.toString(). The digest bytes, hash and percent-encoded form
 * are each computed on first use and kept in fields for later calls.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;
import java.util.Objects;

public final class CacheableUrl implements DiskCacheKey {
    public final URL url;
    public String encodedUrl;
    public int cachedHash;
    public volatile byte[] cachedBytes;
    public final String stringUrl;
    public final Headers headers;
    public URL cachedUrl;

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The URL bytes are built once and reused; the field is volatile, so two threads racing on
        // the first call may each build them, but they write equal content.
        if (this.cachedBytes == null) {
            this.cachedBytes = this.getStringUrl().getBytes(DiskCacheKey.CHARSET);
        }
        messageDigest.update(this.cachedBytes);
    }

    public final String getStringUrl() {
        URL url;
        String result = this.stringUrl;
        if (result == null) {
            url = this.url;
            Objects.requireNonNull((Object)url, "Argument must not be null");
            result = url.toString();
        }
        return result;
    }

    public final String getEncodedUrl() {
        // Uri.encode leaves letters, digits and the listed characters unescaped; e.g. a space
        // becomes %20 while / and ? stay as they are.
        if (TextUtils.isEmpty((CharSequence)this.encodedUrl)) {
            String s;
            if (TextUtils.isEmpty((CharSequence)(s = this.stringUrl))) {
                final URL url = this.url;
                Objects.requireNonNull((Object)url, "Argument must not be null");
                s = url.toString();
            }
            this.encodedUrl = Uri.encode(s, "@#&=*+-_.,:!?()/~'%;$");
        }
        return this.encodedUrl;
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean equals;
        if (obj instanceof CacheableUrl) {
            final CacheableUrl cacheableUrl = (CacheableUrl)obj;
            if (this.getStringUrl().equals(cacheableUrl.getStringUrl()) && this.headers.equals(cacheableUrl.headers)) {
                equals = true;
            }
            else {
                equals = false;
            }
        }
        else {
            equals = false;
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not yet computed, so a key whose real hash is 0 recomputes on every
        // call. Example: text hash h and headers hash g give h * 31 + g.
        if (this.cachedHash == 0) {
            this.cachedHash = this.getStringUrl().hashCode();
            this.cachedHash = this.headers.hashCode() + this.cachedHash * 31;
        }
        return this.cachedHash;
    }

    @Override
    public final String toString() {
        return this.getStringUrl();
    }

    /**
     * The url field stays null here, so getStringUrl returns this text directly; null or empty
     * text throws IllegalArgumentException before any field but url is set.
     */
    public CacheableUrl(final String stringUrl, final Headers headers) {
        this.url = null;
        if (TextUtils.isEmpty((CharSequence)stringUrl)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = stringUrl;
        Objects.requireNonNull((Object)headers, "Argument must not be null");
        this.headers = headers;
    }

    /**
     * stringUrl is null on this path, so every getStringUrl call falls back to url.toString().
     */
    public CacheableUrl(final URL url) {
        final BasicHeaders defaultHeaders = Headers.DEFAULT;
        Objects.requireNonNull((Object)url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        Objects.requireNonNull((Object)defaultHeaders, "Argument must not be null");
        this.headers = defaultHeaders;
    }
}
