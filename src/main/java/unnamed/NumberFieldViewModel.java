package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
/**
 * The row state of a number field: its model, the done action and where edits (the entered text) go.
 */
public final class NumberFieldViewModel {
    public final FormItemModel.Number model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super String, Unit> onValueChanged;
    /** Asks the form for its current state when the user finishes the field. */
    public final Function0<Unit> onDoneClick;

    public NumberFieldViewModel(FormItemModel.Number model, Function0<Unit> onDoneClick, Function1<? super String, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
        this.onDoneClick = onDoneClick;
    }
}
