/*
 * Singleton function that checks its CharSequence argument is non-null and returns a Single that
 * runs EmojiReplacer.replace on it only when subscribed, so the work happens on the subscriber's
 * scheduler.
 */
package com.zoho.backstage.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.EmojiReplacer;
import io.reactivex.Single;

public final class EmojiTextTransformer extends Lambda implements Function1 {
    public static final EmojiTextTransformer INSTANCE = new EmojiTextTransformer();

    @Override
    public final Object invoke(Object o) {
        CharSequence charSequence = (CharSequence) o;
        Intrinsics.checkNotNullParameter(charSequence, "it");
        return Single.fromCallable(() -> EmojiReplacer.replace(charSequence));
    }

    public EmojiTextTransformer() {
        super(1);
    }
}
