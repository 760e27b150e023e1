/*
 * Lazily creates one process-wide client holding the application context and a single-thread
 * scheduled executor. sendRequest routes each request into the current RequestConnection; when
 * that connection refuses the request, it is replaced by a fresh one that takes it. Reads and
 * writes of the connection and state happen under this object's lock.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

/**
 * Queues requests on a shared connection, opening a new one when the current
 * connection no longer accepts requests.
 */
public final class MessengerIpcClient {
    @GuardedBy("MessengerIpcClient.class")
    public static MessengerIpcClient instance;
    public final ScheduledExecutorService executor;
    public final Context context;
    @GuardedBy("this")
    public RequestConnection currentBatch = new RequestConnection(this);
    @GuardedBy("this")
    public int state = 1;

    public MessengerIpcClient(Context appContext, ScheduledExecutorService scheduledExecutorService) {
        executor = scheduledExecutorService;
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to an activity.
        context = appContext.getApplicationContext();
    }

    public static synchronized MessengerIpcClient getInstance(Context context) {
        if (instance == null) {
            // unconfigurableScheduledExecutorService hides the pool's configuration methods, so
            // holders of the executor cannot resize or reconfigure it.
            ScheduledExecutorService executor = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient")));
            instance = new MessengerIpcClient(context, executor);
        }
        return instance;
    }

    /**
     * Queues the request and returns its pending result.
     */
    public final synchronized <T> AsyncResult<T> sendRequest(IpcRequest<T> request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            Log.d("MessengerIpcClient", valueOf.length() == 0 ? new String("Queueing ") : "Queueing ".concat(valueOf));
        }
        // A connection that refuses the request is replaced rather than retried, and the request
        // goes to the replacement.
        if (!currentBatch.enqueue(request)) {
            currentBatch = new RequestConnection(this);
            currentBatch.enqueue(request);
        }
        // The returned task belongs to the request's own result source, not to the connection.
        return request.resultSource.task;
    }
}
