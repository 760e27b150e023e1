package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import kotlin.Pair;
import okhttp3.OkHttpClient;

/**
 * What a flavour of the app supplies to the shared code (the portal flavour is PortalConfig): its
 * home screen, the portal kind, the legal documents and how they are fetched, the launcher-shortcut
 * and terms sync tasks, and extra JSON deserializers.
 */
public abstract class ListDataSource {
    /** The HTTP client the flavour fetches its documents with. */
    public final OkHttpClient okHttpClient;

    public ListDataSource(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public abstract String buildAbsoluteUrl(String path);

    public abstract String getPrivacyPolicyUrl();

    public abstract String getTermsOfServiceUrl();

    /** True for the app's own default legal document URLs. */
    public abstract boolean isLegalDocumentUrl(String url);

    public abstract Observable<PortalType> getPortalType();

    public abstract Completable getAppShortcutsTask();

    public abstract Completable syncTermsAndConditions();

    public abstract String getPortalInfo();

    public abstract String getPortalExtraInfo();

    /** The screen the app opens after the splash. */
    public abstract Class<? extends AppCompatActivity> getMainActivityClass();

    public abstract List<Pair<Type, Object>> getDeserializers();

    /**
     * True when the URL names a PDF that the flavour serves under a name without the ".pdf"
     * suffix: the app's default legal documents are PDFs.
     */
    public boolean isPdfUrl(String url) {
        return isLegalDocumentUrl(url);
    }

    /** The cache-file suffix of the privacy policy PDF. */
    public String getPrivacyPolicyFileName() {
        return "privacy_policy.pdf";
    }

    /** The cache-file suffix of the terms of service PDF. */
    public String getTermsOfServiceFileName() {
        return "terms_of_service.pdf";
    }
}
