package com.zoho.backstage.pushNotifications;

import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;

import unnamed.ActivityUtils;
import unnamed.Function1;
import unnamed.HtmlSettings;
import unnamed.Intrinsics;
import unnamed.LambdaBase;
import unnamed.LazyValue;
import unnamed.Pair;
import unnamed.TextProcessor;

/**
 * Pairs a fetched announcement with its message, formatted the same way as on the stored path:
 * processed text, then HTML.
 */
public final class AnnouncementMapper extends LambdaBase implements Function1 {
    public static final AnnouncementMapper INSTANCE = new AnnouncementMapper();

    @Override
    public Object invoke(Object obj) {
        AnnouncementEntity it = (AnnouncementEntity) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        String message = it.getMessage();
        CharSequence charSequence = null;
        // A null message leaves the second element null, and the notification gets no formatted
        // body.
        if (message != null) {
            CharSequence processed = TextProcessor.process(message);
            LazyValue lazyInstance = ActivityUtils.LAZY_INSTANCE;
            charSequence = ActivityUtils.fromHtml(processed.toString(), HtmlSettings.DEFAULT.getFlags());
        }
        return new Pair<>(it, charSequence);
    }

    public AnnouncementMapper() {
        super(1);
    }
}
