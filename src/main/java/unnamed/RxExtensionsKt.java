/*
 * Helpers that extend RxJava types: error tagging and untagging, scheduler switching, deferral
 * until the app is visible, error logging, and bridges from ObservableField and Retrofit
 * responses. The wrapErrors family pairs each upstream error with a CompositeMarker created when
 * the chain is assembled. findNonCompositeCause, findCompositeCause and findNetworkError take such
 * a CompositeException apart again. flatMapResults turns failed HTTP responses into HttpException
 * through ResultMapper, so findNetworkError can find them after wrapping. The delayUntil methods
 * check visibility once, when the chain is built, and if the app is hidden they hold back the
 * source until a true visibility event arrives.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Response;
import androidx.databinding.ObservableField;
import retrofit2.HttpException;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Publisher;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;

import java.util.Iterator;

public final class RxExtensionsKt {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    /**
     * Rethrows every upstream error inside a CompositeException paired with a marker. The marker
     * is built here, when the chain is assembled. A Throwable records its stack trace when it is
     * constructed, so the trace shows where wrapErrors was called, not the thread that failed. All
     * errors of this chain share that one marker.
     */
    public static final Completable wrapErrors(Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        final CompositeMarker completableMarker = new CompositeMarker();
        // Each call defines a fresh wrapper that captures this call's marker, so markers from
        // different chains never mix.
        final class CompletableErrorWrapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(error, "error");
                // Throwing inside the resume function makes onErrorResumeNext signal this
                // CompositeException downstream in place of the original error, with the original
                // first and the marker second.
                throw new CompositeException(error, completableMarker);
            }

            CompletableErrorWrapper() {
                super(1);
            }
        }
        final CompletableErrorWrapper wrapper = new CompletableErrorWrapper();
        // The resume function runs only on error; normal completion passes through untouched.
        return completable.onErrorResumeNext((Throwable error) -> (CompletableSource) wrapper.invoke(error));
    }

    /**
     * Same wrapping as wrapErrors, for a Flowable; one marker is created per call.
     */
    public static final <T> Flowable<T> wrapErrorsFlowable(Flowable<T> flowable) {
        Intrinsics.checkNotNullParameter(flowable, "<this>");
        final CompositeMarker singleMarker = new CompositeMarker();
        final class SingleErrorWrapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(error, "error");
                throw new CompositeException(error, singleMarker);
            }

            SingleErrorWrapper() {
                super(1);
            }
        }
        final SingleErrorWrapper wrapper = new SingleErrorWrapper();
        // Items emitted before the error still reach the subscriber; only the terminal error is
        // replaced.
        return flowable.onErrorResumeNext((Throwable error) -> (Publisher<T>) wrapper.invoke(error));
    }

    /**
     * Same wrapping for a Observable. subscribeSafely relies on it so logged errors carry the
     * caller's marker.
     */
    public static final <T> Observable<T> wrapErrorsObservable(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        final CompositeMarker observableMarker = new CompositeMarker();
        final class ObservableErrorWrapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(error, "error");
                throw new CompositeException(error, observableMarker);
            }

            ObservableErrorWrapper() {
                super(1);
            }
        }
        final ObservableErrorWrapper wrapper = new ObservableErrorWrapper();
        return observable.onErrorResumeNext((Throwable error) -> (ObservableSource<T>) wrapper.invoke(error));
    }

    /**
     * Same wrapping for a Single.
     */
    public static final <T> Single<T> wrapErrorsSingle(Single<T> single) {
        final CompositeMarker flowableMarker = new CompositeMarker();
        final class FlowableErrorWrapper extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(error, "error");
                throw new CompositeException(error, flowableMarker);
            }

            FlowableErrorWrapper() {
                super(1);
            }
        }
        final FlowableErrorWrapper wrapper = new FlowableErrorWrapper();
        // A success value passes through unchanged; only an error is rewrapped.
        return single.onErrorResumeNext((Throwable error) -> (SingleSource<T>) wrapper.invoke(error));
    }

    /**
     * Undoes the wrapping. Returns the first cause that is not a marker, or null when every cause
     * is a marker. A throwable that is not a CompositeException comes back as is.
     */
    public static final Throwable findNonCompositeCause(Throwable throwable) {
        Object obj;
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        if (!(throwable instanceof CompositeException)) {
            return throwable;
        }
        Iterable exceptions = ((CompositeException) throwable).getExceptions();
        Intrinsics.checkNotNullExpressionValue(exceptions, "exceptions");
        // Example: wrapErrors turns an IOException into a CompositeException with causes
        // [IOException, marker], and the first loop step returns the IOException.
        Iterator it = exceptions.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (!((Throwable) obj instanceof CompositeMarker)) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (Throwable) obj;
    }

    /**
     * Returns the first CompositeMarker among the causes, or null if there is none. Inputs that
     * are not CompositeException come back unchanged.
     */
    public static final Throwable findCompositeCause(Throwable throwable) {
        Object obj;
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        // A throwable that is not a CompositeException is returned itself even though it is no
        // marker, so a non-null result alone does not prove the error was wrapped.
        if (throwable instanceof CompositeException) {
            Iterable exceptions = ((CompositeException) throwable).getExceptions();
            Intrinsics.checkNotNullExpressionValue(exceptions, "exceptions");
            Iterator it = exceptions.iterator();
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    // RxJava's CompositeException flattens nested CompositeExceptions into one
                    // cause list. Wrapping twice therefore gives [original, innerMarker,
                    // outerMarker], and this loop returns the marker of the wrap applied first.
                    if (((Throwable) obj) instanceof CompositeMarker) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            return (Throwable) obj;
        }
        return throwable;
    }

    /**
     * Finds an HttpException, either the throwable itself or a direct cause of a
     * CompositeException. Causes are searched one level deep only; anything else gives null.
     */
    public static final HttpException findNetworkError(Throwable throwable) {
        Object obj;
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        if (throwable instanceof HttpException) {
            return (HttpException) throwable;
        }
        // Any other throwable, such as a plain IOException, gives null without its cause chain
        // being examined.
        if (!(throwable instanceof CompositeException)) {
            return null;
        }
        Iterable exceptions = ((CompositeException) throwable).getExceptions();
        Intrinsics.checkNotNullExpressionValue(exceptions, "this.exceptions");
        Iterator it = exceptions.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                // Example: flatMapResults followed by wrapErrorsSingle turns a 500 response into
                // causes [HttpException, marker], and the first step matches. An HttpException
                // held as the cause of another cause is not found.
                if (((Throwable) obj) instanceof HttpException) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        Throwable match = (Throwable) obj;
        if (match == null) {
            return null;
        }
        return (HttpException) match;
    }

    /**
     * subscribeOn moves subscription and upstream work to the io scheduler, and observeOn delivers
     * items and terminal events on the Android main thread. Operators chained after this call also
     * run on the main thread.
     */
    public static final <T> Flowable<T> observeOnMainFlowable(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same scheduling as observeOnMainFlowable, for a Single.
     */
    public static final <T> Single<T> observeOnMainSingle(Single<T> single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * If the app is already visible when this is called, the completable is returned as is. The
     * check is made at assembly, not at subscription, so a later change of visibility does not
     * affect it.
     */
    public static final Completable delayUntilVisible(Completable completable, BaseActivity baseEventActivity) {
        Intrinsics.checkNotNullParameter(baseEventActivity, "baseEventActivity");
        if (!JoinDialogs.isAppVisible()) {
            Observable visibility = baseEventActivity.visibilityEvents();
            // Only true events pass the filter, and firstOrError takes the first one. If the
            // visibility stream completes without a true value, the result fails with
            // NoSuchElementException and the source never runs.
            Single events = visibility.filter(value -> IdentityBooleanMapper2.INSTANCE.invoke((Boolean) value)).firstOrError();
            final Completable source = completable;
            final class ResumeWhenVisible extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    Intrinsics.checkNotNullParameter((Boolean) o, "it");
                    return source;
                }

                ResumeWhenVisible() {
                    super(1);
                }
            }
            final ResumeWhenVisible resume = new ResumeWhenVisible();
            // The source is subscribed only after that first true value, so its work is deferred
            // rather than run early and buffered.
            completable = events.flatMapCompletable(value -> (CompletableSource) resume.invoke(value));
        }
        return completable;
    }

    /**
     * Same deferral as delayUntilVisible, for a Single.
     */
    public static final <T> Single<T> delayUntilVisibleSingle(Single<T> single, BaseActivity baseEventActivity) {
        Intrinsics.checkNotNullParameter(baseEventActivity, "baseEventActivity");
        if (!JoinDialogs.isAppVisible()) {
            Observable<Boolean> visibility = baseEventActivity.visibilityEvents();
            Single events = visibility.filter(value -> IdentityBooleanMapper.INSTANCE.invoke(value)).firstOrError();
            final Single<T> source = single;
            final class ResumeFlowableWhenVisible extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object o) {
                    Intrinsics.checkNotNullParameter((Boolean) o, "it");
                    return source;
                }

                ResumeFlowableWhenVisible() {
                    super(1);
                }
            }
            final ResumeFlowableWhenVisible resume = new ResumeFlowableWhenVisible();
            // The visibility value is dropped, and the returned Single emits whatever the source
            // emits.
            single = events.flatMap(value -> (SingleSource) resume.invoke(value));
        }
        return single;
    }

    public static Completable delayUntilActive(Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        if (!JoinDialogs.isAppVisible()) {
            Activity activity = ActivityUtils.currentActivity();
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            // No activity is passed in. The current activity's stream is used if it is a
            // BaseActivity; any other activity, or none, falls back to the application component's
            // visibility stream.
            Observable events = baseActivity != null ? baseActivity.visibilityEvents() : com.zoho.backstage.AppComponent.Companion.getInstance().visibilityEvents();
            Single visible = events.filter(value -> (Boolean) value).firstOrError();
            final ConstantResultLambda resume = new ConstantResultLambda(completable);
            completable = visible.flatMapCompletable(value -> (CompletableSource) resume.invoke(value));
        }
        return completable;
    }

    /**
     * Same as delayUntilActive, for a Single.
     */
    public static Single delayUntilActiveSingle(Single single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        if (!JoinDialogs.isAppVisible()) {
            Activity activity = ActivityUtils.currentActivity();
            BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
            Observable events = baseActivity != null ? baseActivity.visibilityEvents() : com.zoho.backstage.AppComponent.Companion.getInstance().visibilityEvents();
            Single visible = events.filter(value -> (Boolean) value).firstOrError();
            final Single source = single;
            // The lambda ignores the visibility value and returns the source, which flatMap then
            // subscribes to.
            single = visible.flatMap(value -> source);
        }
        return single;
    }

    /**
     * Logs the error's simple class name and message through JoinDialogs.logEvent. error must be
     * non-null, since getClass is called on it in both branches.
     */
    public static final void reportError(Throwable actualStackTrace, Throwable error) {
        Intrinsics.checkNotNullParameter(actualStackTrace, "actualStackTrace");
        // An HttpException gets a third pair with the error body from ActivityUtils.getErrorBody.
        // For example, an HttpException logs name, message and error, while an IOException logs
        // only name and message.
        if (error instanceof HttpException) {
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair<>("name", error.getClass().getSimpleName());
            pairs[1] = new Pair<>("message", error.getMessage());
            pairs[2] = new Pair<>("error", ActivityUtils.getErrorBody((HttpException) error));
            JoinDialogs.logEvent(pairs);
            return;
        }
        Pair[] pairs2 = new Pair[2];
        pairs2[0] = new Pair<>("name", error.getClass().getSimpleName());
        pairs2[1] = new Pair<>("message", error.getMessage());
        JoinDialogs.logEvent(pairs2);
    }

    /**
     * Errors are wrapped before subscribing, so what reaches ErrorLogger is a CompositeException
     * carrying the subscriber's call site.
     */
    public static Disposable subscribeSafely(Observable observable, Function1 subscribe) {
        ErrorLogger onError = ErrorLogger.INSTANCE;
        Intrinsics.checkNotNullParameter(onError, "onError");
        // Errors always go to the ErrorLogger singleton, never to a caller-supplied handler, and
        // completion has no callback. The returned Disposable must be disposed to stop receiving
        // items.
        return wrapErrorsObservable(observable).subscribe(value -> subscribe.invoke(value), error -> onError.invoke(error));
    }

    public static final <T> Observable<T> toObservableState(Flowable<T> flowable) {
        Intrinsics.checkNotNullParameter(flowable, "<this>");
        // Observable has no backpressure, so the Flowable is requested without bound and a fast
        // source is not slowed down.
        return flowable.toObservable();
    }

    public static final <T> Single<Unit> ignoreResult(Single<T> single) {
        // Any success value becomes Unit and any error is replaced by Unit, so subscribers cannot
        // tell success from failure and the Single does not signal an error.
        Single<Unit> mapped = single.map(value -> UnitMapper.INSTANCE.invoke(value));
        return mapped.onErrorReturn(error -> Unit.INSTANCE);
    }

    public static final <T> Observable<T> toRxObservable(ObservableField<T> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<this>");
        // Emits the field's value each time it changes (a null value is skipped, as RxJava takes no
        // nulls); the callback is removed when the subscriber disposes.
        return Observable.create(emitter -> {
            // Nothing is emitted at subscription: the current value is sent only after the next
            // property change, and the stream never completes.
            FieldObserverCallback callback = new FieldObserverCallback(mutableLiveData, emitter);
            mutableLiveData.addOnPropertyChangedCallback(callback);
            emitter.setCancellable(() -> mutableLiveData.removeOnPropertyChangedCallback(callback));
        });
    }

    /**
     * Responses that are not successful become HttpException errors, which findNetworkError
     * can later pull out.
     */
    public static final Single<Response<ResponseBody>> flatMapResults(Single<Response<ResponseBody>> single) {
        Intrinsics.checkNotNullParameter(single, "<this>");
        // Example: a 200 response passes on as the same Response, while a 404 becomes
        // Single.error(HttpException) carrying that response.
        return single.flatMap(value -> (SingleSource<Response<ResponseBody>>) ResultMapper.INSTANCE.invoke(value));
    }

    public static final <T> Single<T> justValue(T t) {
        // fromCallable reads t at subscription time; a null t makes the Single fail with
        // NullPointerException instead of emitting.
        return Single.fromCallable(() -> t);
    }

    public static final Single<Unit> toUnitObservable(Completable completable) {
        Intrinsics.checkNotNullParameter(completable, "<this>");
        // Completion becomes a single Unit value, and an error passes on unchanged as the Single's
        // error.
        return completable.toSingle(() -> Unit.INSTANCE).map(value -> Unit.INSTANCE);
    }
}
