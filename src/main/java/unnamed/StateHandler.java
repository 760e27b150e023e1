/*
 * Handler on the given Looper that runs queued state operations under the manager's lock. Message
 * 1 executes an operation, message 2 rethrows the RuntimeException it carries on the handler
 * thread, and any other id is only logged.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

public final class StateHandler extends BaseHandler {
    public final StateManager stateManager;

    public StateHandler(StateManager manager, Looper looper) {
        super(looper);
        this.stateManager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what != 1) {
            if (what == 2) {
                throw (RuntimeException) msg.obj;
            }
            Log.w("GACStateManager", "Unknown message id: " + what);
            return;
        }
        StateOperation operation = (StateOperation) msg.obj;
        StateManager manager = this.stateManager;
        // A null operation throws before the lock is taken; unlock sits in finally, so a throwing
        // execute still releases the lock.
        Objects.requireNonNull(operation);
        manager.lock.lock();
        try {
            // operations queued for an earlier state are dropped
            if (manager.currentScheduler != operation.scheduler) {
                return;
            }
            operation.execute();
        } finally {
            manager.lock.unlock();
        }
    }
}
