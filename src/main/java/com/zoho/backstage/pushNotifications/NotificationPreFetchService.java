/*
 * Job service that turns an announcement push into a local notification. onStartJob reads the ids,
 * title and push message from the job extras. If the announcement is already in the database it is
 * shown at once. Otherwise the portal's access token and API client are looked up, and an Rx
 * request fetches the announcement; AnnouncementMapper formats it, then AnnouncementFetchHandler
 * handles success and FetchErrorHandler handles failure. In-flight requests and their job
 * parameters sit in two maps under a key built from the three ids, so a repeated push can cancel
 * the earlier fetch and onStopJob can dispose all of them.
 */
package com.zoho.backstage.pushNotifications;

import unnamed.StringUtils;
import androidx.core.text.HtmlCompat;
import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.BaseBundle;

import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.entities.announcement.AnnouncementEntity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import unnamed.ActivityUtils;
import unnamed.AnnouncementNotifier;
import unnamed.ApiClientProvider;
import unnamed.ConsumerWrapper;
import io.reactivex.Single;
import unnamed.BackstageApi;
import io.reactivex.disposables.Disposable;
import unnamed.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import unnamed.HtmlSettings;
import kotlin.jvm.internal.Intrinsics;
import unnamed.JoinDialogs;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.RxExtensionsKt;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.TextProcessor;
import kotlin.Unit;

@TargetApi(21)
public final class NotificationPreFetchService extends JobService {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Maps each fetch key to the subscription of its request so that it can be disposed later;
     * entries are added only after subscribe returns.
     */
    public final LinkedHashMap<String, Disposable> pendingJobs = new LinkedHashMap<>();
    /** Job parameters of the in-flight fetches, under the same keys as pendingJobs. */
    private final LinkedHashMap<String, JobParameters> pendingParams = new LinkedHashMap<>();

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        BaseBundle extras = jobParameters != null ? jobParameters.getExtras() : null;
        String eventId = extras == null ? null : extras.getString("notification_event_id");
        extras = jobParameters != null ? jobParameters.getExtras() : null;
        String portalId = extras == null ? null : extras.getString("notification_portal_id");
        extras = jobParameters != null ? jobParameters.getExtras() : null;
        String announcementId = extras == null ? null : extras.getString("notification_announcement_id");
        extras = jobParameters != null ? jobParameters.getExtras() : null;
        String notificationTitle = extras == null ? null : extras.getString("announcement_notif_title");
        extras = jobParameters != null ? jobParameters.getExtras() : null;
        String pushMessage = extras == null ? null : extras.getString("PushNotification");
        // The event id, portal id, announcement id and title must all be present. The push message
        // is optional and becomes an empty string when the notification is shown.
        if (!(eventId == null || portalId == null || announcementId == null || notificationTitle == null)) {
            AnnouncementEntity cached = BackstageDatabase.getInstance().getEventAnnouncementDao().findByIdAndEvent(announcementId, eventId);
            // A cached announcement needs no network call: it is shown if recorded for this
            // portal, and the job is finished and false returned, so the system treats the work as
            // done.
            if (cached != null) {
                BackstageDatabase.getInstance().getEventAnnouncementDao().insertIfAbsent(cached);
                if (BackstageDatabase.getInstance().getEventAnnouncementDao().existsInEventPortal(cached.getId(), eventId, portalId)) {
                    String id = cached.getId();
                    String title = cached.getTitle();
                    String message = cached.getMessage();
                    CharSequence formattedMessage = null;
                    if (message != null) {
                        // Uses the same formatting as AnnouncementMapper, so cached and fetched
                        // announcements render alike.
                        CharSequence processed = TextProcessor.process(message);
                        formattedMessage = HtmlCompat.fromHtml(processed.toString(), HtmlSettings.DEFAULT.getFlags());
                    }
                    AnnouncementNotifier.showAnnouncementNotification(this, eventId, portalId, id, notificationTitle, title, formattedMessage, pushMessage == null ? "" : pushMessage);
                }
                jobFinished(jobParameters, false);
                return false;
            }
            // Without a stored token or an API client for the portal, the announcement cannot be
            // fetched, so the job ends without a reschedule.
            String accessToken = BackstageDatabase.getInstance().portalTokenDao().getPortalToken(portalId);
            if (accessToken == null) {
                jobFinished(jobParameters, false);
                return false;
            }
            BackstageApi forPortal = ApiClientProvider.forPortal(portalId);
            if (forPortal == null) {
                jobFinished(jobParameters, false);
                return false;
            }
            // The key joins the three ids with no separator; for example "e1", "p2" and "a3" give
            // "e1p2a3".
            String jobKey = StringUtils.concat(eventId, portalId, announcementId);
            // A repeated push for the same announcement cancels the earlier fetch, finishing its
            // job, before starting a new one.
            Disposable existing = (Disposable) this.pendingJobs.remove(jobKey);
            JobParameters existingParams = this.pendingParams.remove(jobKey);
            if (existing != null) {
                if (!existing.isDisposed() && existingParams != null) {
                    jobFinished(existingParams, false);
                }
                existing.dispose();
            }
            Map map = this.pendingJobs;
            Single announcementRequest = forPortal.getAnnouncement(portalId, announcementId, accessToken);
            // Mapping runs inside the Single, so formatting is done before the success consumer
            // sees the pair, and errors pass through RxExtensionsKt.wrapErrorsSingle first.
            Single mappedRequest = RxExtensionsKt.wrapErrorsSingle(announcementRequest.map(AnnouncementMapper.INSTANCE::invoke));
            Function1 announcementFetchHandler = new AnnouncementFetchHandler(eventId, portalId, this, notificationTitle, pushMessage, jobParameters);
            ConsumerWrapper successConsumer = new ConsumerWrapper(announcementFetchHandler);
            // Finishes the job and reports the error only when a non-composite cause is found and
            // it is not a CancellationException; a cancelled fetch does not finish the job here.
            final class FetchErrorHandler extends Lambda implements Function1 {
                @Override
                public Object invoke(Object obj) {
                    Throwable it = (Throwable) obj;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    Throwable cause = RxExtensionsKt.findNonCompositeCause(it);
                    if (cause != null && !(cause instanceof CancellationException)) {
                        NotificationPreFetchService.this.jobFinished(jobParameters, false);
                        RxExtensionsKt.findCompositeCause(it);
                        RxExtensionsKt.reportError(it, cause);
                    }
                    return Unit.INSTANCE;
                }

                FetchErrorHandler() {
                    super(1);
                }
            }

            Function1 errorHandler = new FetchErrorHandler();
            ConsumerWrapper errorConsumer = new ConsumerWrapper(errorHandler);
            ConsumerSingleObserver subscription = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
            mappedRequest.subscribe(subscription);
            // Storing the subscription and parameters under jobKey is what lets a later push with
            // the same key find and cancel this fetch.
            map.put(jobKey, subscription);
            this.pendingParams.put(jobKey, jobParameters);
            // Returning true tells the system the work goes on in the background until one of the
            // handlers calls jobFinished.
            return true;
        }
        // When a required extra is missing, the job ends at once with no lookup or fetch.
        jobFinished(jobParameters, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        BaseBundle extras = jobParameters != null ? jobParameters.getExtras() : null;
        if (extras != null) {
            extras.getString("notification_event_id");
        }
        extras = jobParameters != null ? jobParameters.getExtras() : null;
        if (extras != null) {
            extras.getString("notification_portal_id");
        }
        extras = jobParameters != null ? jobParameters.getExtras() : null;
        if (extras != null) {
            extras.getString("notification_announcement_id");
        }
        // Every pending request is disposed, not only the one for the stopped job, and returning
        // false asks the system not to reschedule it.
        Iterator iterator = this.pendingJobs.values().iterator();
        while (iterator.hasNext()) {
            ((Disposable) iterator.next()).dispose();
        }
        return false;
    }
}
