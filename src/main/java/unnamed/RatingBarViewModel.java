package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The row state of a star rating: its model and where a new rating goes.
 */
public final class RatingBarViewModel {
    public final FormItemModel.RatingBar model;
    /** Called with each new value the user gives the field. */
    public final Function1<? super Integer, Unit> onValueChanged;

    public RatingBarViewModel(FormItemModel.RatingBar model, Function1<? super Integer, Unit> onValueChanged) {
        this.model = model;
        this.onValueChanged = onValueChanged;
    }
}
