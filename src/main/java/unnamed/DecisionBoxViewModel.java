package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row state of a single yes/no box: its model and where a change goes.
 */
public final class DecisionBoxViewModel {
    public final FormItemModel.DecisionBox model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super Boolean, Unit> onValueChanged;

    public DecisionBoxViewModel(FormItemModel.DecisionBox model, Function1<? super Boolean, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
    }
}
