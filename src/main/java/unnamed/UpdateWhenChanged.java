/*
 * Records a state change only when the new value differs from the current one: it appends a
 * ValueChange to the holder's change list and invalidates the holder's scope if one is set.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class UpdateWhenChanged extends Lambda implements Callback0 {
    public final StateValue newValue;
    public final StateHolder<StateValue> state;

    @Override
    public final Object invoke() {
        if (!RuntimeChecks.areEqual(newValue, state.value)) {
            CollectionUtils2.append(state.changes, new ValueChange(newValue));
            InvalidationScope scope = this.state.scope;
            if (scope != null) {
                scope.invalidate();
            }
        }
        return UnitResult.INSTANCE;
    }

    public UpdateWhenChanged(StateValue stateValue, StateHolder<StateValue> stateHolder) {
        // Arity 0: invoked with no arguments.
        super(0);
        this.newValue = stateValue;
        this.state = stateHolder;
    }
}
