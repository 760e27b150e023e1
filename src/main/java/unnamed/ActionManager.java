/*
 * Runs one action through an executor as a one-element batch, after writing a priority into its
 * options: startAction passes 2 and queueAction passes 1. An action that is not an ActionTask
 * gives a failed result and is not run.
 */
package unnamed;

import android.content.Context;

public final class ActionManager extends BaseActionManager {
    public ActionExecutor executor;

    public ActionManager(Context context) {
        this.executor = new ActionExecutor(context);
    }

    public final Result<Void> runAction(int i, Action action) {
        // A null action is not rejected; the batch is then sent with its one slot left null.
        ActionTask[] actionTaskArr = new ActionTask[1];
        if (action != null) {
            if (action instanceof ActionTask) {
                actionTaskArr[0] = (ActionTask) action;
                (actionTaskArr[0].options).priority = i;
            } else {
                return TaskUtils.forException(new InvalidActionException("Custom Action objects are not allowed. Please use the 'Actions' or 'ActionBuilder' class for creating Action objects."));
            }
        }
        return this.executor.execute(1, new ActionBatch(actionTaskArr));
    }

    @Override // unnamed.BaseActionManager
    public final Result<Void> startAction(Action action) {
        return runAction(2, action);
    }

    @Override // unnamed.BaseActionManager
    public final Result<Void> queueAction(Action action) {
        return runAction(1, action);
    }
}
