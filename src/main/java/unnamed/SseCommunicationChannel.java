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

import android.util.Log;

import java.util.concurrent.TimeUnit;

// This class is used to receive real-time updates from the server for a particular channel.
public final class SseCommunicationChannel implements TransactionChannel {

    public SseChannel sseChannel;

    public Mediator mediator;

    @Override
    public final void listen(Mediator mediator, StateHolder<ConnectionState> connectionState) {
        Intrinsics.checkNotNullParameter(mediator, "mediator");
        this.mediator = mediator;
        // The template is filled by position, so the five arguments below must stay in this order:
        // host, channel, room, session, token.
        String template = mediator.getConfig().getString(com.studymetro.attendee.R.string.room_sse_event_stream);
        Object[] args = new Object[5];
        args[0] = StringsKt.removeSuffix(StringsKt.removePrefix(this.mediator.getConfig().server.baseUrl, "https://"), "/");
        args[1] = this.mediator.getConfig().channel.channelId;
        args[2] = this.mediator.getConfig().identity.roomId;
        args[3] = this.mediator.getConfig().session.sessionId;
        args[4] = this.mediator.getConfig().session.token;
        String url = String.format(template, java.util.Arrays.copyOf(args, 5));
        // The channel is stored before the connection opens, so later calls find it; every other
        // method needs listen to have run first.
        SseChannel channel = new SseChannel(url, connectionState);
        this.sseChannel = channel;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();
        channel.log("SseChannel :: \n" + url + "\n" + request);
        // The listener must be set before the event source is built, because the event source
        // reads it from the channel.
        channel.listener = new SseListener(channel);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read each time out after 60 seconds, and a failed connection is retried.
        clientBuilder.readTimeout(60L, unit);
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.retryOnConnectionFailure(true);
        OkHttpClient client = clientBuilder.build();
        SseListener listener = channel.listener;
        (channel.eventSource = new SseEventSource(request, listener)).connect(client);
    }

    @Override
    public final Observable getOutput() {
        // Turns the channel's connection state holder into a flow of state changes.
        StateHolder<ConnectionState> state = sseChannel.state;
        SourceBridge source = new SourceBridge(ConnectionStateEmitter.INSTANCE, state, 6);
        return new CreateFlow<>(source);
    }

    @Override
    public final void subscribe(Observable<ChannelMessage> output, ApiExecutor apiExecutor) {
        Intrinsics.checkNotNullParameter(apiExecutor, "apiExecutor");
        ApiSupport.INSTANCE.register(apiExecutor);
    }

    @Override
    public final void onComplete(Function1<? super ChannelMessage, Unit> channelDataConsumer) {
        Intrinsics.checkNotNullParameter(channelDataConsumer, "channelDataConsumer");
        Object subject = sseChannel.sseSubject.getValue();
        // Ties the subscription to the mediator, so it is released when the mediator's
        // subscriptions are disposed.
        Disposable disposable = RxExtensionsKt.subscribeWithOnNext((BaseSubject) subject, channelDataConsumer);
        RxExtensionsKt.addTo(disposable, mediator);
    }

    // Stops the SSE connection when it is connected; returns whether it was stopped.
    @Override
    public final boolean isClosed() {
        SseChannel sseChannel = this.sseChannel;
        if (Intrinsics.areEqual(sseChannel.state.getValue(), ConnectionState.States.CONNECTED)) {
            if (LogConfig.enabled) {
                Log.w(SseChannel.class.getSimpleName() + "-" + System.identityHashCode(sseChannel),
                        "Stopping SseChannel..!");
            }
            SseEventSource eventSource = sseChannel.eventSource;
            if (eventSource != null) {
                HttpCall call = eventSource.call;
                // A call that was already canceled is not canceled again. The listener is cleared
                // either way.
                if (call != null && !call.canceled) {
                    eventSource.call.cancel();
                }
                sseChannel.listener = null;
                return true;
            }
        }
        return false;
    }

    @Override
    public final Disposable sendWithCallbacks(Observable<ChannelMessage> data, String transactionId, Integer timeout,
            Function1<? super Throwable, Unit> errorCallback, Function1<? super String, Unit> resultCallback) {
        // A send while not connected only reports an error and does not return early, so the
        // transaction is still sent.
        if (!Intrinsics.areEqual(sseChannel.state.getValue(), ConnectionState.States.CONNECTED)) {
            ErrorCode error = new ErrorCode.CommunicationError(0, 1, null);
            error.withDetail("Transaction message may not be received.");
            ((ErrorCallback) errorCallback).invoke(new ErrorResult(error));
        }

        // Keeps the non-ACK replies for this transaction and shares them, so only one upstream
        // subscription is made.
        Observable all = TransactionChannel.DefaultImpls.wrapTransaction(this, data, transactionId);
        Observable filtered = all.filter(new PredicateBridge(new TransactionMessageFilter(transactionId), 3));
        Observable share = filtered.share();

        // A null timeout defaults to 90 seconds. A given value is used as whole seconds.
        long timeoutSeconds = timeout != null ? timeout.intValue() : 90L;
        Observable timeout2 = share.timeout(timeoutSeconds);

        Observable subscribeOn = timeout2.map(new MapperBridge(PayloadExtractor.INSTANCE, 8)).subscribeOn(Schedulers.io());
        ConsumerBridge resultConsumer = new ConsumerBridge(resultCallback, 7);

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

        Disposable disposable = subscribeOn.subscribe(resultConsumer, new ErrorConsumerBridge(new TransactionErrorHandler(), 26));

        // Added to the mediator and also returned, so the caller can cancel it early or let the
        // mediator dispose of it.
        RxExtensionsKt.addTo(disposable, mediator);
        return disposable;
    }

    // Answers every incoming ping message with a pong request.
    @Override
    public final Disposable sendAndAwait(Observable<ChannelMessage> data, Observable<ChannelMessage> observer, boolean awaitAck,
            Function1<? super Throwable, Unit> onError) {
        if (LogConfig.enabled && LogConfig.verbose) {
            Log.d(SseCommunicationChannel.class.getSimpleName() + "-" + System.identityHashCode(this),
                    "listenForPing :: invoked");
        }

        final class PongSender extends Lambda implements Function1 {
            PongSender() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                String eventString = (String) o;
                Mediator mediator = SseCommunicationChannel.this.mediator;
                ErrorHandler errorHandler = new ErrorHandler(onError);
                PongHandler pongHandler = new PongHandler(SseCommunicationChannel.this, awaitAck);
                Envelope envelope = new Envelope(null, "PING_PONG", 5);
                String template = mediator.getConfig().getTemplate(com.studymetro.attendee.R.string.room_send_pong_for_ping);
                String path = StringFormat.format(
                        new Object[]{mediator.getConfig().identity.roomId, mediator.getConfig().session.sessionId},
                        2, template, "format(format, *args)");
                String[] headers = HeaderFactory.createHeaders(mediator.getConfig());
                SessionParameter sessionParameter = new SessionParameter(mediator.getConfig().session.sessionId);
                SignalingClient signalingClient = mediator.getSignalingClient();
                new ApiExecutor(envelope, path, headers, sessionParameter, null, null, awaitAck, null,
                        signalingClient, null, errorHandler, pongHandler, 21984);
                return Unit.INSTANCE;
            }
        }

        PongSender pongSender = new PongSender();

        Observable pings = observer.filter(new AckErrorConsumer(AckTypeFilter.INSTANCE, 3));
        // With Integer.MAX_VALUE, any number of payload flows can run at once.
        Observable payloads = pings.flatMap(new FunctionBridge(PayloadToFlowMapper.INSTANCE, 10), Integer.MAX_VALUE);
        return payloads.subscribeOn(Schedulers.io()).subscribe(new FunctionBridge(pongSender, 28), new AckErrorConsumer(onError, 26));
    }

    /**
     * Always throws, because the SSE channel only supports this call in WEBSOCKET mode.
     */
    @Override
    public final Object awaitAck(Envelope envelope, OutgoingMessage message, ResponseMatcher<ChannelMessage> matcher,
            Continuation<? super ApiResult<Packet>> continuation) {
        throw new UnsupportedOperationException("The awaitAck interface is supported only when the communication channel is configured with the communicationMode="
                + CommunicationMode.WEBSOCKET + ".");
    }

    /**
     * Always throws, like awaitAck; only WEBSOCKET mode supports it.
     */
    @Override
    public final Object awaitData(Envelope envelope, OutgoingMessage message, ResponseMatcher<ChannelMessage> matcher,
            Continuation<? super ApiResult<Packet>> continuation) {
        throw new UnsupportedOperationException("The awaitData interface is supported only when the communication channel is configured with the communicationMode="
                + CommunicationMode.WEBSOCKET + ".");
    }
}
