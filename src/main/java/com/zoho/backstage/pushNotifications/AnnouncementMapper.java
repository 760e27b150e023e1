/*
 * Maps a fetched AnnouncementEntity to a pair of the entity and its message as styled text, which
 * is the pair AnnouncementFetchHandler unpacks. The message goes through TextProcessor.process and
 * then HtmlCompat.fromHtml with the default HtmlSettings flags. A null message gives a null second
 * element rather than empty text.
 */
package com.zoho.backstage.pushNotifications;

import androidx.core.text.HtmlCompat;
import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;

import unnamed.ActivityUtils;
import kotlin.jvm.functions.Function1;
import unnamed.HtmlSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.Pair;
import unnamed.TextProcessor;

public final class AnnouncementMapper extends Lambda implements Function1 {
    /**
     * The mapper holds no state, so one shared instance serves every request.
     */
    public static final AnnouncementMapper INSTANCE = new AnnouncementMapper();

    @Override
    public Object invoke(Object obj) {
        AnnouncementEntity it = (AnnouncementEntity) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        String message = it.getMessage();
        CharSequence charSequence = null;
        if (message != null) {
            CharSequence processed = TextProcessor.process(message);
            charSequence = HtmlCompat.fromHtml(processed.toString(), HtmlSettings.DEFAULT.getFlags());
        }
        return new Pair<>(it, charSequence);
    }

    public AnnouncementMapper() {
        super(1);
    }
}
