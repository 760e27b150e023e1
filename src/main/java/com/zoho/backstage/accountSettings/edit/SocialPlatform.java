package com.zoho.backstage.accountSettings.edit;

import kotlin.text.StringsKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Facebook;
import unnamed.Instagram;
import unnamed.LinkedIn;
import unnamed.Others;
import unnamed.Twitter;

public abstract class SocialPlatform {
    public static final Companion COMPANION = new Companion();
    /**
     * The fixed platform order, with Others last. The spinner adapter copies this list.
     */
    public static final List<SocialPlatform> PLATFORMS = CollectionsKt.listOf(new SocialPlatform[]{
            Twitter.INSTANCE, LinkedIn.INSTANCE, Facebook.INSTANCE, Instagram.INSTANCE, Others.INSTANCE});

    public SocialPlatform() {}

    public String normalizeUrl(String url) {
        return url != null && !StringsKt.isBlank(url) && !StringsKt.startsWith(url, "http", true)
                ? "https://" + url : url;
    }

    public SocialPlatform(DefaultConstructorMarker marker) {}

    public abstract String getKey();

    public abstract String getUrlPrefix();

    public abstract int getIconRes();

    public abstract int getInputType();

    public abstract String getLabel();

    public abstract boolean isValidLink(String link);

    public static final class Companion {}
}
