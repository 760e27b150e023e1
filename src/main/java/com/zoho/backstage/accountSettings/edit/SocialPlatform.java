package com.zoho.backstage.accountSettings.edit;

import kotlin.text.StringsKt;
import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.view.View;
import unnamed.FacebookPlatform;
import unnamed.LinkedInPlatform;
import unnamed.MediumPlatform;
import unnamed.TelegramPlatform;
import unnamed.TwitterPlatform;

public abstract class SocialPlatform {
    public static final Companion COMPANION = new Companion();
    /**
     * The fixed platform order, with Others last. The spinner adapter copies this list.
     */
    public static final List<SocialPlatform> PLATFORMS = new AbstractList<SocialPlatform>() {
        // The platforms are read on use: the platform objects are subclasses, so naming them while
        // this class is set up could see one that is not made yet.
        private List<SocialPlatform> platforms() {
            return CollectionsKt.listOf(new SocialPlatform[]{
                    TwitterPlatform.INSTANCE, LinkedInPlatform.INSTANCE, FacebookPlatform.INSTANCE, TelegramPlatform.INSTANCE,
                    MediumPlatform.INSTANCE});
        }

        @Override
        public SocialPlatform get(int index) {
            return platforms().get(index);
        }

        @Override
        public int size() {
            return 5;
        }
    };

    /** The view id of this platform's chip in the social profile field. */
    private final int id = View.generateViewId();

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

    /** The input field's hint while this platform is picked: the start of its profile addresses. */
    public String getHint() {
        return getUrlPrefix();
    }

    public int getId() {
        return id;
    }

    public static final class Companion {}
}
