/*
 * Operation that dispatches its callback through the connector's owner; StateHandler runs it under
 * the manager lock and skips it once the manager's scheduler differs from the one given here.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

public final class StateTask extends StateOperation {
    public final ApiConnector manager;
    public final StateCallback callback;

    public StateTask(ApiConnector apiManager, StateScheduler scheduler, StateCallback operation) {
        super(scheduler);
        this.manager = apiManager;
        this.callback = operation;
    }

    @Override
    @GuardedBy("mLock")
    public final void execute() {
        manager.owner.dispatch(callback);
    }
}
