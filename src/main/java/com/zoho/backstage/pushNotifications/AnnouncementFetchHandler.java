/*
 * Success callback for the announcement pre-fetch job. It receives a pair of the announcement
 * entity and its formatted message, and stores the entity. It shows a notification only if the
 * announcement is recorded for the given event and portal, and then finishes the job. The
 * constructor captures everything the notification needs, because the callback runs later, when
 * the request completes.
 */
package com.zoho.backstage.pushNotifications;

import android.app.job.JobParameters;

import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;

import unnamed.AnnouncementNotifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

public final class AnnouncementFetchHandler extends Lambda implements Function1 {
    public final String eventId;
    public final String portalId;
    public final NotificationPreFetchService service;
    public final String notificationTitle;
    public final String pushMessage;
    public final JobParameters parameters;

    @Override
    public Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        AnnouncementEntity announcement = (AnnouncementEntity) pair.getFirst();
        CharSequence message = (CharSequence) pair.getSecond();
        BackstageDatabase.getInstance().getEventAnnouncementDao().insertIfAbsent(announcement);
        // The existence check runs after the insert, so it tests the database as updated with this
        // announcement.
        if (BackstageDatabase.getInstance().getEventAnnouncementDao().existsInEventPortal(announcement.getId(), eventId, portalId)) {
            AnnouncementNotifier.showAnnouncementNotification(service, eventId, portalId, announcement.getId(), notificationTitle, announcement.getTitle(), message, pushMessage == null ? "" : pushMessage);
        }
        // The job is finished without a reschedule whether or not a notification was shown; a null
        // push message was already replaced by an empty string.
        service.jobFinished(parameters, false);
        return Unit.INSTANCE;
    }

    public AnnouncementFetchHandler(String eventId, String portalId, NotificationPreFetchService service, String notificationTitle, String pushMessage, JobParameters parameters) {
        super(1);
        this.eventId = eventId;
        this.portalId = portalId;
        this.service = service;
        this.notificationTitle = notificationTitle;
        this.pushMessage = pushMessage;
        this.parameters = parameters;
    }
}
