package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row state of a multiple-choice drop-down: its model and where the chosen values go.
 */
public final class MultiSelectViewModel {
    public final FormItemModel.MultiSelect model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super java.util.List<String>, Unit> onValueChanged;

    public MultiSelectViewModel(FormItemModel.MultiSelect model, Function1<? super java.util.List<String>, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
    }
}
