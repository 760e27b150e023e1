package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row state of a checkbox group: its model and where the ticked values go.
 */
public final class CheckboxGroupViewModel {
    public final FormItemModel.CheckboxGroup model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super java.util.List<String>, Unit> onValueChanged;

    public CheckboxGroupViewModel(FormItemModel.CheckboxGroup model, Function1<? super java.util.List<String>, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
    }
}
