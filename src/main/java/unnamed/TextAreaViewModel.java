package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row state of a multi-line text field: its model and where edits go.
 */
public final class TextAreaViewModel {
    public final FormItemModel.TextArea model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super String, Unit> onValueChanged;

    public TextAreaViewModel(FormItemModel.TextArea model, Function1<? super String, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
    }
}
