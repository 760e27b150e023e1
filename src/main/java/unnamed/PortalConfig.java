/*
 * Supplies the app-specific settings that the ListDataSource base asks for. It resolves stored
 * URLs through the injected database, and picks terms and privacy URLs from the portal's custom
 * policies or from string resources. It also streams the portal type, syncs terms and conditions,
 * and exposes the main activity and JSON deserializers. Policy, info and terms reads go through
 * PortalDatabase's shared instance, not the database given to the constructor.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;

import com.studymetro.attendee.R;
import com.zoho.backstage.AppShortcuts;
import com.zoho.backstage.PortalApplication;
import com.zoho.backstage.activity.PortalMainActivity;
import com.zoho.backstage.model.deserializer.PortalDeserializer;
import com.zoho.backstage.model.networkResponse.PortalResponse;
import com.zoho.backstage.room.BackstageDatabase;
import com.zoho.backstage.room.PortalDatabase;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.OkHttpClient;

public final class PortalConfig extends ListDataSource {

    public final BackstageDatabase database;
    public final Class<? extends androidx.appcompat.app.AppCompatActivity> mainActivityClass;
    public final List<Pair<Type, Object>> deserializers;

    public final Context appContext;


    /**
     * @param context client context
     * @param okHttpClient okHttpClient instance
     * @param db The Backstage database instance
     */
    public PortalConfig(final Context context, final OkHttpClient okHttpClient,
                        final BackstageDatabase db) {
        // Java requires the super call first, so a null client reaches the base constructor before
        // its null check runs.
        super(okHttpClient);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(db, "db");
        this.appContext = context;
        this.database = db;
        this.mainActivityClass = PortalMainActivity.class;
        // Registers PortalDeserializer for PortalResponse; listOf gives a read-only list.
        this.deserializers =  CollectionsKt.listOf(new Pair(PortalResponse.class, new PortalDeserializer()));

    }

    /**
     * Looks up the stored value for the given path, first under the portal's domain and then
     * under the app's host URL.
     *
     * @param path The relative path to construct the URL for.
     * @return the value stored in the DAO for the matching URL, or null.
     */
    @Override
    public final String buildAbsoluteUrl(final String path) {
        // The first candidate uses the portal domain from UserSession.
        String absolutePortalUrl = new Uri.Builder()
            .scheme("https")
            .authority(UserSession.INSTANCE.getPortalDomain())
            .path(path)
            .build()
            .toString();

        Intrinsics.checkNotNullExpressionValue(absolutePortalUrl, "Builder()\n            .s…)\n            .toString()");

        BackstageInfoDao urlDao = this.database.getBackstageInfoDao();
        String storedUrl = urlDao.findDomainByUrl(absolutePortalUrl);
        if (storedUrl != null) {
            // The host-URL lookup runs only when the portal-domain lookup finds nothing, and its
            // result, possibly null, is returned as it is.
            return storedUrl;
        } else {
            String absoluteAppHostUrl = new Uri.Builder().scheme("https").authority(this.appContext.getString(R.string.host_url)).path(path).build().toString();
            Intrinsics.checkNotNullExpressionValue(absoluteAppHostUrl, "Builder()\n            .s…)\n            .toString()");
            return urlDao.findDomainByUrl(absoluteAppHostUrl);
        }
    }

    @Override
    public final String getPrivacyPolicyUrl() {
        String url;
        PortalDao portalDao = PortalDatabase.holder.getInstance().getPortalDao();
        // With custom policies the stored URL wins, and the app-wide default is used only when
        // nothing is stored. Without them the string resource is used.
        if (portalDao.hasCustomPolicies()) {
            url = portalDao.getPrivacyPolicyUrl();
            if (url == null) {
                url = (String)PortalApplication.defaultPrivacyPolicyUrl.getValue();
            }
        } else {
            url = this.appContext.getString(R.string.privacy_policy_url);
            // a literal "null" resource value means there is no URL
            if (Intrinsics.areEqual(url, "null")) {
                url = null;
            }
        }

        return url;
    }

    @Override
    public final Observable<PortalType> getPortalType() {
        Observable stream = this.database.getBackstageInfoDao().observeIsSingleEvent().toObservable();
        EventTypeMapper mapper = EventTypeMapper.INSTANCE;
        // Each emitted flag goes through EventTypeMapper; subscribeOn(io) runs the subscription,
        // including the DAO read, on the io scheduler.
        return stream.map(new FunctionAdapter(mapper, 4)).subscribeOn(Schedulers.io());
    }

    @Override
    public final Completable getAppShortcutsTask()
    {
        return AppShortcuts.scheduledTask;
    }

    @Override
    public final Completable syncTermsAndConditions() {
        Single termsTask = ApiClient.service().getTermsAndConditions();
        TermsSaver saver = TermsSaver.INSTANCE;
        // TermsSaver stores the response inside map, so an exception while saving reaches
        // subscribers as an error.
        Single savedTask = termsTask.map(new Function1Mapper(saver));
        // ignoreElement turns the result into a Completable that completes once the save returns,
        // or errors if the request or the save fails.
        return savedTask.ignoreElement().subscribeOn(Schedulers.io());
    }


    @Override
    public final String getTermsOfServiceUrl() {
        String url;
        PortalDao portalDao = PortalDatabase.holder.getInstance().getPortalDao();
        // Same choice of source and fallback as getPrivacyPolicyUrl, applied to the
        // terms-of-service URL.
        if (portalDao.hasCustomPolicies()) {
            url = portalDao.getTermsOfServiceUrl();
            if (url == null) {
                url = (String)PortalApplication.defaultTermsOfServiceUrl.getValue();
            }
        } else {
            url = this.appContext.getString(R.string.terms_of_service_url);
            // a literal "null" resource value means there is no URL
            if (Intrinsics.areEqual(url, "null")) {
                url = null;
            }
        }

        return url;
    }

    @Override
    public final boolean isLegalDocumentUrl(String url) {
        // Compares only with the two app-wide defaults, so a custom portal URL or a resource URL
        // never matches.
        return Intrinsics.areEqual(url, (String)PortalApplication.defaultTermsOfServiceUrl.getValue()) || Intrinsics.areEqual(url, (String)PortalApplication.defaultPrivacyPolicyUrl.getValue());
    }

    @Override
    public final String getPortalInfo() {
        return PortalDatabase.holder.getInstance().getPortalDao().getPortalInfo();
    }

    @Override
    public final String getPortalExtraInfo() {
        return PortalDatabase.holder.getInstance().getPortalDao().getPortalExtraInfo();
    }

    @Override
    public final Class<? extends androidx.appcompat.app.AppCompatActivity> getMainActivityClass() {
        return this.mainActivityClass;
    }

    @Override
    public final List<Pair<Type, Object>> getDeserializers() {
        return this.deserializers;
    }
}
