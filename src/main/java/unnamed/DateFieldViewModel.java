package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row state of a date field: its model and where a picked date (epoch milliseconds) goes.
 */
public final class DateFieldViewModel {
    public final FormItemModel.Date model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super Long, Unit> onValueChanged;

    public DateFieldViewModel(FormItemModel.Date model, Function1<? super Long, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
    }
}
