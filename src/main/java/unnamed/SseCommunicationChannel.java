/*
 * Receives a channel's real-time messages over a server-sent events connection and sends
 * transaction and ping replies through ApiSupport. listen must run first: it stores the mediator
 * and builds the SseChannel from the mediator's config, which getOutput, onComplete, isClosed and
 * sendWithCallbacks all read. sendWithCallbacks and sendAndAwait map incoming ChannelData to
 * strings with small lambda classes and subscribe on the io scheduler. Subscriptions are tied to
 * the mediator through ChannelStreams.addTo. awaitAck and awaitData throw
 * UnsupportedOperationException.
 */
package unnamed;

import kotlin.text.StringsKt;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;
import io.reactivex.subjects.ReplaySubject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.rx2.RxConvertKt;

import android.util.Log;

import java.util.concurrent.TimeUnit;

// This class is used to receive real-time updates from the server for a particular channel.
public final class SseCommunicationChannel implements TransactionChannel {

    /**
     * Null until listen runs; the methods that read it assume listen has already been called.
     */
    public SseChannel sseChannel;

    /**
     * Source of config values and the owner that ChannelStreams.addTo attaches subscriptions to.
     */
    public ConferenceMediator mediator;

    @Override
    public final void listen(ConferenceMediator mediator, MutableStateFlow<ChannelEvent> connectionState) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        this.mediator = mediator;
        // The template is filled from five arguments in order: host, channel id, room id, session
        // id and session token.
        String template = mediator.getConfig().getString(com.studymetro.attendee.R.string.room_sse_event_stream);
        Object[] args = new Object[5];
        args[0] = StringsKt.removeSuffix(StringsKt.removePrefix(this.mediator.getConfig().getServer().getBaseUrl(), "https://"), "/");
        args[1] = this.mediator.getConfig().getSession().getChannelId();
        args[2] = this.mediator.getConfig().getRoom().getId();
        args[3] = this.mediator.getConfig().getSession().getId();
        args[4] = this.mediator.getConfig().getSession().getToken();
        String url = String.format(template, java.util.Arrays.copyOf(args, 5));
        SseChannel channel = new SseChannel(url, connectionState);
        this.sseChannel = channel;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        channel.log("SseChannel :: \n" + url + "\n" + request);
        // The listener wraps the channel and is set before the connection is opened.
        channel.listener = new SseListener(channel);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // With a 60 second read timeout, a stream that stays silent longer fails the read; OkHttp
        // retries connection failures.
        clientBuilder.readTimeout(60L, unit);
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.retryOnConnectionFailure(true);
        OkHttpClient client = clientBuilder.build();
        // The event source is stored on the channel before connect, which lets isClosed later
        // reach its call and cancel it.
        SseListener listener = channel.listener;
        (channel.eventSource = new SseEventSource(request, listener)).connect(client);
    }

    @Override
    public final Observable<ChannelEvent> getOutput() {
        MutableStateFlow<ChannelEvent> state = sseChannel.state;
        // Each subscriber collects the state flow, so it first gets the current state and then
        // every change.
        return RxConvertKt.asObservable(state, EmptyCoroutineContext.INSTANCE);
    }

    @Override
    public final void subscribe(Observable<ChannelData> output, ApiExecutor apiExecutor) {
        Intrinsics.checkNotNullParameter(apiExecutor, "apiExecutor");
        ApiSupport.INSTANCE.register(apiExecutor);
    }

    @Override
    public final void onComplete(Function1<? super ChannelData, Unit> channelDataConsumer) {
        Intrinsics.checkNotNullParameter(channelDataConsumer, "channelDataConsumer");
        // A ReplaySubject hands every item it has already emitted to a new subscriber, so a
        // consumer attached late still sees earlier messages.
        ReplaySubject<ChannelData> subject = sseChannel.sseSubject.getValue();
        Disposable disposable = ChannelStreams.subscribeWithOnNext(subject, channelDataConsumer);
        // The subscription is tied to the mediator rather than returned.
        ChannelStreams.addTo(disposable, mediator);
    }

    // Stops the SSE connection when it is connected; returns whether it was stopped.
    @Override
    public final boolean isClosed() {
        SseChannel sseChannel = this.sseChannel;
        // Only an Open channel is stopped; any other state returns false without touching the
        // event source.
        if (Intrinsics.areEqual(sseChannel.state.getValue(), ChannelEvent.Open.INSTANCE)) {
            if (LogConfig.enabled) {
                Log.w(SseChannel.class.getSimpleName() + "-" + System.identityHashCode(sseChannel),
                        "Stopping SseChannel..!");
            }
            SseEventSource eventSource = sseChannel.eventSource;
            if (eventSource != null) {
                Call call = eventSource.call;
                // Cancel is skipped for a call that is missing or already canceled, yet the
                // listener is still cleared and true is returned.
                if (call != null && !call.isCanceled()) {
                    eventSource.call.cancel();
                }
                sseChannel.listener = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Disposable sendWithCallbacks(Observable<ChannelData> data, String transactionId, Integer timeout,
            Function1<? super Throwable, Unit> errorCallback, Function1<? super String, Unit> resultCallback) {
        // A channel that is not Open reports a TransactionException to errorCallback right away
        // but does not return, so the stream below is still built and subscribed.
        if (!Intrinsics.areEqual(sseChannel.state.getValue(), ChannelEvent.Open.INSTANCE)) {
            ErrorCode error = new ErrorCode.CommunicationError(0, 1, null);
            error.withDetail("Transaction message may not be received.");
            if (errorCallback != null) {
                errorCallback.invoke(new TransactionException(error));
            }
        }

        Observable all = TransactionChannel.DefaultImpls.wrapTransaction(this, data, transactionId);
        Observable filtered = all.filter(new PredicateWrapper(new TransactionMessageFilter(transactionId)));
        Observable share = filtered.share();

        // A null timeout means 90 seconds. The timeout raises a TimeoutException when no reply
        // arrives within that time after subscription or after the previous reply.
        long timeoutSeconds = timeout != null ? timeout.intValue() : 90L;
        Observable timeout2 = share.timeout(timeoutSeconds, TimeUnit.SECONDS);

        // Each reply becomes its text, and the chain is subscribed on the io scheduler.
        Observable subscribeOn = timeout2.map(new Function1Mapper(PayloadExtractor.INSTANCE)).subscribeOn(Schedulers.io());
        ConsumerWrapper resultConsumer = new ConsumerWrapper(resultCallback);

        // Logs the failure with the transaction id when logging is on, then passes the error to
        // errorCallback if one was given.
        final class TransactionErrorHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                Throwable error = (Throwable) o;
                SseCommunicationChannel channel = SseCommunicationChannel.this;
                if (LogConfig.enabled) {
                    Log.e(LogTags.concat(channel.getClass().getSimpleName(), "-", Integer.valueOf(System.identityHashCode(channel))),
                            "Transaction failed for the transactionId: " + transactionId + "; Error: " + error.getMessage());
                }
                Function1<? super Throwable, Unit> callback = errorCallback;
                if (callback != null) {
                    callback.invoke(error);
                }
                return Unit.INSTANCE;
            }

            public TransactionErrorHandler() {
                super(1);
            }
        }

        Disposable disposable = subscribeOn.subscribe(resultConsumer, new ConsumerWrapper(new TransactionErrorHandler()));

        // Kept by the mediator and also returned, so the caller can dispose it earlier.
        ChannelStreams.addTo(disposable, mediator);
        return disposable;
    }

    // Answers every incoming ping message with a pong request.
    @Override
    public final Disposable sendAndAwait(Observable<ChannelData> data, Observable<ChannelData> observer, boolean awaitAck,
            Function1<? super Throwable, Unit> onError) {
        // Both the enabled and the verbose flag must be set for this debug line.
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.d(SseCommunicationChannel.class.getSimpleName() + "-" + System.identityHashCode(this),
                    "listenForPing :: invoked");
        }

        // For each payload, registers an ApiExecutor that posts a PING_PONG message to a path
        // formatted with the room and session ids, using headers from the config and a
        // PingResponseHandler for the reply. mediator is read when a payload arrives, not when
        // sendAndAwait is called.
        final class PongSender extends Lambda implements Function1 {
            PongSender() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String eventString = (String) o;
                ConferenceMediator mediator = SseCommunicationChannel.this.mediator;
                Function1<? super Throwable, Unit> errorHandler = onError;
                PingResponseHandler pongHandler = new PingResponseHandler(SseCommunicationChannel.this, awaitAck);
                ChannelMessage envelope = new ChannelMessage("PING_PONG", "PING_PONG");
                String template = mediator.getConfig().getString(com.studymetro.attendee.R.string.room_send_pong_for_ping);
                String path = String.format(template,
                        mediator.getConfig().getRoom().getId(), mediator.getConfig().getSession().getId());
                String[] headers = HeaderUtils.buildHeaders(mediator.getConfig());
                SessionParameter sessionParameter = new SessionParameter(mediator.getConfig().getSession().getId());
                ApiSupport.INSTANCE.register(new ApiExecutor(envelope, path, headers, sessionParameter, null, awaitAck,
                        (Function1<Throwable, Unit>) errorHandler, pongHandler));
                return Unit.INSTANCE;
            }
        }

        PongSender pongSender = new PongSender();

        Observable pings = observer.filter(new PredicateWrapper(PongTypeFilter.INSTANCE));
        // Integer.MAX_VALUE lifts the limit on how many inner Observables are merged at once.
        Observable payloads = pings.flatMap(new Function1Mapper(PayloadToFlowMapper.INSTANCE), Integer.MAX_VALUE);
        // The subscription is made on the io scheduler and errors go to onError; the returned
        // disposable is not added to the mediator.
        return payloads.subscribeOn(Schedulers.io()).subscribe(new ConsumerWrapper(pongSender), new ConsumerWrapper(onError));
    }

    @Override
    public final Object awaitAck(ChannelMessage envelope, OutgoingPayload message, Flow<ChannelData> matcher,
            Continuation<? super MediaResult<ChannelResponse>> continuation) {
        // Always throws; only a WEBSOCKET channel supports this call.
        throw new UnsupportedOperationException("The awaitAck interface is supported only when the communication channel is configured with the communicationMode="
                + CommunicationChannel.WEBSOCKET + ".");
    }

    @Override
    public final Object awaitData(ChannelMessage envelope, OutgoingPayload message, Flow<ChannelData> matcher,
            Continuation<? super MediaResult<ChannelResponse>> continuation) {
        throw new UnsupportedOperationException("The awaitData interface is supported only when the communication channel is configured with the communicationMode="
                + CommunicationChannel.WEBSOCKET + ".");
    }
}
