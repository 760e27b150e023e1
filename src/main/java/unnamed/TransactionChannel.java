package unnamed;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.Objects;

public interface TransactionChannel {
    FlowBuilder getOutput();

    Disposable sendAndAwait(FlowBuilder<TransactionMessage> request, FlowBuilder<TransactionMessage> response, boolean onlyOnce, Function1<? super Throwable, Unit> onFilteringError);

    Disposable sendWithCallbacks(FlowBuilder<TransactionMessage> request, String response, Integer onlyOnce, Function1<? super Throwable, Unit> onFilteringError, Function1<? super String, Unit> onTimeout);

    void subscribe(FlowBuilder<TransactionMessage> observable, MessageObserver subscriber);

    public final class Transactions {
        /**
         * The result carries the send flow's items plus an error for any non-Unknown output
         * message. Unknown output messages are dropped, and a null output throws
         * NullPointerException.
         */
        public static FlowBuilder<TransactionMessage> wrapTransaction(TransactionChannel channel, FlowBuilder<TransactionMessage> sendTransaction, String transactionId) {
            FlowBuilder outputChannel = channel.getOutput();
            NotUnknownFilter filter = NotUnknownFilter.INSTANCE;
            PredicateAdapter predicate = new PredicateAdapter(filter, 5);
            Objects.requireNonNull(outputChannel);
            // Any message other than Unknown on the output fails the transaction
            return FlowBuilder.merge(sendTransaction, new MapFlow(new FilterFlow(outputChannel, predicate), new Function1Mapper(ThrowOnReceive.INSTANCE)));
        }
    }

    Object receive(TransactionRequest response, RequestContext transformer, Consumer<TransactionMessage> subscriber, Continuation<? super MediaResult<TransactionReceipt>> completedHandler);

    void onComplete(Function1<? super TransactionMessage, Unit> job);

    Object send(TransactionRequest request, RequestContext ctx, Consumer<TransactionMessage> onComplete, Continuation<? super MediaResult<TransactionReceipt>> type);

    boolean isClosed();

    void listen(Mediator channel, MessageSink<ChannelMessage> kClass);
}
