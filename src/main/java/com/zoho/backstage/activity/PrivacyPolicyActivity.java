/*
 * Shows a legal document picked by the intent's "type" extra from its "url" extra, either as a PDF
 * in the PdfRenderer view or as a page in the WebView. For PDFs, loadPdf reuses a copy in the app
 * cache's "pdf" folder or downloads and saves one with the injected OkHttpClient on an IO thread,
 * then hands the file to the renderer on the main thread. Once a PDF is shown, pdfFile is set and
 * the options menu is rebuilt so an Open item can launch PdfViewerActivity. onCreate must inject
 * okHttpClient and flavorCommunicator before loadPdf runs, and the load started there is disposed
 * in onDestroy.
 */
package com.zoho.backstage.activity;

import kotlin.text.StringsKt;
import unnamed.ActivityUtils;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.backstage.AppComponent;
import com.zoho.backstage.pdfRenderer.PdfRenderer;
import com.zoho.backstage.pdfRenderer.PdfViewerActivity;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import unnamed.ActivityAction;
import unnamed.ActivityPrivacyPolicyBinding;
import unnamed.AppContextProvider;
import kotlin.jvm.functions.Function0;
import unnamed.RxExtensionsKt;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import unnamed.ConsumerWrapper;
import androidx.databinding.DataBindingUtil;
import io.reactivex.disposables.Disposable;
import unnamed.FileSaver;
import kotlin.io.FilesKt;
import unnamed.ListDataSource;
import kotlin.jvm.functions.Function1;
import unnamed.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import unnamed.BackClickListener;
import unnamed.NetworkUtil;
import unnamed.NoInternetException;
import okhttp3.OkHttpClient;
import unnamed.PdfRequest;
import unnamed.PrivacyPolicyChromeClient;
import kotlin.LazyKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.util.Log;
import unnamed.JoinDialogs;
import io.reactivex.Single;
import kotlin.Unit;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import unnamed.ViewVisibility;

public final class PrivacyPolicyActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    public ListDataSource flavorCommunicator;
    public OkHttpClient okHttpClient;
    /**
     * The running PDF load, kept so onDestroy can cancel it; it stays null on the WebView path.
     */
    public ConsumerSingleObserver disposable;
    /**
     * The first access inflates activity_privacy_policy and sets it as the content view; later
     * accesses return that same binding.
     */
    public final Lazy binding;
    /** The PDF on screen, once it is shown. */
    public File pdfFile;

    public PrivacyPolicyActivity() {
        final class BindingFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return (ActivityPrivacyPolicyBinding) DataBindingUtil.setContentView(PrivacyPolicyActivity.this, com.studymetro.attendee.R.layout.activity_privacy_policy);
            }

            public BindingFactory() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingFactory());
    }

    /**
     * The cached file's name is the url with every "/" removed, followed by fileName, so one url
     * can be saved under separate names for the privacy policy and the terms.
     */
    public final void loadPdf(String url, String fileName) {
        WebView view = getBinding().webView;
        Intrinsics.checkNotNullExpressionValue(view, "binding.webView");
        ViewVisibility.hide(view);
        OkHttpClient okHttpClient = this.okHttpClient;
        // Kotlin's uninitialized-property check: it throws if injection in onCreate has not set
        // the client.
        if (okHttpClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("okHttpClient");
            throw null;
        }
        Intrinsics.checkNotNullParameter(fileName, "appendFileName");
        File cacheDir = AppContextProvider.getAppContext().getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "appContext.cacheDir");
        File file = FilesKt.resolve(cacheDir, "pdf");
        if (!file.exists()) {
            file.mkdir();
        }
        // Example: url "host/docs/p" with fileName "terms.pdf" gives "hostdocspterms.pdf" inside
        // the cache's pdf folder.
        File file1 = new File(file, StringsKt.replace(url, "/", "", false) + fileName);
        Single single;
        // A cached copy is used without any network check, so once a file exists it is shown again
        // rather than downloaded; the connection is only checked when a download is needed, and a
        // missing connection fails with NoInternetException.
        if (file1.exists()) {
            single = Single.just(file1);
        } else if (!NetworkUtil.isConnected(null)) {
            single = Single.error(new NoInternetException());
        } else {
            // fromCallable runs the request on subscription, and the result is mapped through the
            // FileSaver for file1, so the success handler receives a File.
            PdfRequest pdfRequest = new PdfRequest(url, okHttpClient);
            Single source = Single.fromCallable(pdfRequest);
            FileSaver fileSaver = new FileSaver(file1);
            FunctionAdapter fileSaveFunction = new FunctionAdapter(fileSaver, 9);
            single = source.map(fileSaveFunction).subscribeOn(Schedulers.io());
        }
        // Every branch is delivered on the main thread, because the handlers below change views.
        Single wrapped = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Runs when the load is subscribed: it shows the progress bar and hides the renderer until
        // a result arrives.
        final class ProgressHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Disposable disposable = (Disposable) o;
                PrivacyPolicyActivity activity = PrivacyPolicyActivity.this;
                PrivacyPolicyActivity.Companion companion = PrivacyPolicyActivity.companion;
                ProgressBar bar = activity.getBinding().progressBar;
                Intrinsics.checkNotNullExpressionValue(bar, "binding.progressBar");
                ViewVisibility.show(bar);
                PdfRenderer renderer = PrivacyPolicyActivity.this.getBinding().pdfRenderer;
                Intrinsics.checkNotNullExpressionValue(renderer, "binding.pdfRenderer");
                ViewVisibility.hide(renderer);
                return Unit.INSTANCE;
            }

            public ProgressHandler() {
                super(1);
            }
        }
        ProgressHandler progressHandler = new ProgressHandler();
        ConsumerWrapper errorConsumer = new ConsumerWrapper(progressHandler);
        Single observed = wrapped.doOnSubscribe(errorConsumer);
        ActivityAction action = new ActivityAction(this, 0);
        // doFinally runs this action once the load ends, whether by success, error or disposal.
        Single subscribed = observed.doFinally(action);
        final class PdfFileHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                File file = (File) o;
                PrivacyPolicyActivity activity = PrivacyPolicyActivity.this;
                PrivacyPolicyActivity.Companion companion = PrivacyPolicyActivity.companion;
                PdfRenderer renderer = activity.getBinding().pdfRenderer;
                Intrinsics.checkNotNullExpressionValue(file, "pdfFile");
                Objects.requireNonNull(renderer);
                renderer.setFile(file);
                renderer.openRenderer();
                // The shown document can now be opened in the PDF viewer (the toolbar's "Open").
                activity.pdfFile = file;
                // Rebuilding the menu re-runs onCreateOptionsMenu, which inflates the menu now
                // that pdfFile is set.
                activity.invalidateOptionsMenu();
                return Unit.INSTANCE;
            }

            public PdfFileHandler() {
                super(1);
            }
        }
        PdfFileHandler pdfFileHandler = new PdfFileHandler();
        ConsumerWrapper onSuccess = new ConsumerWrapper(pdfFileHandler);
        // Errors are first unwrapped from composite exceptions. A null cause or a
        // CancellationException is ignored without a toast or closing the screen. No internet
        // shows its toast and closes the screen without logging; any other cause shows a generic
        // toast, closes, and is logged and reported.
        final class ErrorHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullExpressionValue(error, "it");
                Throwable cause = RxExtensionsKt.findNonCompositeCause(error);
                if (cause != null && !(cause instanceof CancellationException)) {
                    int errorType;
                    if (cause instanceof NoInternetException) {
                        JoinDialogs.showToast(com.studymetro.attendee.R.string.no_internet);
                        PrivacyPolicyActivity.this.finish();
                        errorType = 1;
                    } else {
                        JoinDialogs.showToast(com.studymetro.attendee.R.string.something_went_wrong);
                        PrivacyPolicyActivity.this.finish();
                        errorType = 0;
                    }
                    if (errorType == 0) {
                        Log.e("PrivacyPolicyActivity", "Could not load the document", error);
                        RxExtensionsKt.reportError(error, cause);
                    }
                }
                return Unit.INSTANCE;
            }

            public ErrorHandler() {
                super(1);
            }
        }
        ErrorHandler errorHandler = new ErrorHandler();
        ConsumerWrapper onError = new ConsumerWrapper(errorHandler);
        // The observer is also the Disposable for this subscription, so storing it lets onDestroy
        // stop the load and keeps the handlers from running on a destroyed activity.
        ConsumerSingleObserver consumerObserver = new ConsumerSingleObserver<>(onSuccess, onError);
        subscribed.subscribe(consumerObserver);
        this.disposable = consumerObserver;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppComponent.getInstance().inject(this);
        View t = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(t, "binding.root");
        ActivityUtils.applyInsets(this, t);
        Toolbar toolbar = getBinding().toolbar;
        // A missing "type" defaults to 1, the privacy policy; 2 means terms of service, and any
        // other value crashes with IllegalStateException.
        int intExtra = getIntent().getIntExtra("type", 1);
        String string;
        if (intExtra != 1) {
            if (intExtra != 2) {
                throw new IllegalStateException("Intent should contain Privacy policy or Terms of service as argument to open "
                        + String.valueOf(PrivacyPolicyActivity.class) + " activity");
            }
            string = getString(com.studymetro.attendee.R.string.terms_of_service);
        } else {
            string = getString(com.studymetro.attendee.R.string.privacy_policy);
        }
        Intrinsics.checkNotNullExpressionValue(string, "when (intent.getIntExtra\u2026\"\n            )\n        }");
        toolbar.setTitle(string);
        // Unit 1 is dip, so this is 4dp in pixels; at a display density of 2.0 it gives 8px of
        // toolbar elevation.
        float applyDimension = TypedValue.applyDimension(1, 4, AppContextProvider.getAppContext().getResources().getDisplayMetrics());
        ViewCompat.setElevation(toolbar, applyDimension);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new BackClickListener(this, 3));
        String url = getIntent().getStringExtra("url");
        // The "url" extra is required; without it this check throws before anything loads.
        Intrinsics.checkNotNull(url);
        // The ".pdf" test is case-sensitive. URLs ending in ".pdf" are cached under the bare
        // slash-stripped url; other PDF urls, as judged by flavorCommunicator, get a per-document
        // file name so the two documents cannot collide.
        if (StringsKt.endsWith(url, ".pdf", false)) {
            loadPdf(url, "");
        } else if (getFlavorCommunicator().isPdfUrl(url)) {
            // The type is read again with the same rule as above, to pick the file name that
            // matches the title.
            int intExtra1 = getIntent().getIntExtra("type", 1);
            String appendFileName;
            if (intExtra1 != 1) {
                if (intExtra1 != 2) {
                    throw new IllegalStateException("Intent should contain Privacy policy or Terms of service as argument to open "
                            + String.valueOf(PrivacyPolicyActivity.class) + " activity");
                }
                appendFileName = getFlavorCommunicator().getTermsOfServiceFileName();
            } else {
                appendFileName = getFlavorCommunicator().getPrivacyPolicyFileName();
            }
            loadPdf(url, appendFileName);
        } else {
            // On the WebView path pdfFile stays null, so no menu items are shown.
            PdfRenderer renderer = getBinding().pdfRenderer;
            Intrinsics.checkNotNullExpressionValue(renderer, "binding.pdfRenderer");
            ViewVisibility.hide(renderer);
            WebView view = getBinding().webView;
            WebSettings settings = view.getSettings();
            settings.setJavaScriptEnabled(true);
            // Cache mode 1 loads from the cache when available, otherwise from the network; mixed
            // content mode 2 is the compatibility mode for content served over both http and
            // https.
            settings.setCacheMode(1);
            settings.setMixedContentMode(2);
            view.loadUrl(url);
            view.setWebChromeClient(new PrivacyPolicyChromeClient(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only after a PDF is displayed; returning true still lets the system
        // show an empty menu.
        if (pdfFile != null) {
            getMenuInflater().inflate(com.studymetro.attendee.R.menu.legal_document_menu, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Open is handled only while a PDF is shown; every other item, including one chosen before
        // pdfFile is set, goes to the default handling.
        if (item.getItemId() == com.studymetro.attendee.R.id.menu_item_open && pdfFile != null) {
            // The PDF viewer shows the document under its file name and prints it.
            startActivity(new Intent(this, PdfViewerActivity.class).putExtra("pdf file uri", pdfFile.getPath()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing also triggers the doFinally action if the load is still running.
        ConsumerSingleObserver disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final ActivityPrivacyPolicyBinding getBinding() {
        return (ActivityPrivacyPolicyBinding) binding.getValue();
    }

    /**
     * Same uninitialized check as okHttpClient: onCreate's injection must run before this getter
     * is used.
     */
    public final ListDataSource getFlavorCommunicator() {
        ListDataSource flavorCommunicator = this.flavorCommunicator;
        if (flavorCommunicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flavorCommunicator");
            throw null;
        }
        return flavorCommunicator;
    }

    public static final class Companion {}
}
