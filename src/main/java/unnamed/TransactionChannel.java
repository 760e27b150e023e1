/*
 * Declares a transaction channel that sends requests, awaits or listens for responses, and exposes
 * its output as an Observable. The nested wrapTransaction merges a send stream with that output,
 * so that an event other than ChannelEvent.Open on the output ends the merged stream with an
 * error.
 */
package unnamed;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public interface TransactionChannel {
    Observable getOutput();

    Disposable sendAndAwait(Observable<TransactionMessage> request, Observable<TransactionMessage> response, boolean onlyOnce, Function1<? super Throwable, Unit> onFilteringError);

    Disposable sendWithCallbacks(Observable<TransactionMessage> request, String response, Integer onlyOnce, Function1<? super Throwable, Unit> onFilteringError, Function1<? super String, Unit> onTimeout);

    void subscribe(Observable<TransactionMessage> observable, MessageObserver subscriber);

    public final class Transactions {
        public static Observable<TransactionMessage> wrapTransaction(TransactionChannel channel, Observable<TransactionMessage> sendTransaction, String transactionId) {
            Observable outputChannel = channel.getOutput();
            NotUnknownFilter filter = NotUnknownFilter.INSTANCE;
            // Events kept by the filter reach ThrowOnReceive inside map. RxJava delivers that
            // throw as onError, and merge then ends the combined stream.
            PredicateAdapter predicate = new PredicateAdapter(filter, 5);
            // getOutput must not return null, or this throws NullPointerException before any
            // stream is built.
            Objects.requireNonNull(outputChannel);
            // Any message other than Unknown on the output fails the transaction
            return Observable.merge(sendTransaction, outputChannel.filter(predicate).map(new Function1Mapper(ThrowOnReceive.INSTANCE)));
        }
    }

    Object receive(TransactionRequest response, RequestContext transformer, Consumer<TransactionMessage> subscriber, Continuation<? super MediaResult<TransactionReceipt>> completedHandler);

    void onComplete(Function1<? super TransactionMessage, Unit> job);

    Object send(TransactionRequest request, RequestContext ctx, Consumer<TransactionMessage> onComplete, Continuation<? super MediaResult<TransactionReceipt>> type);

    boolean isClosed();

    void listen(Mediator channel, MessageSink<ChannelMessage> kClass);
}
