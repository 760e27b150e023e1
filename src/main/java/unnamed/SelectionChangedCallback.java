package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tells a select option's owner the option's new state each time its selected flag changes.
 */
public final class SelectionChangedCallback extends Observable.OnPropertyChangedCallback {
    private final Function1<? super Boolean, Unit> onSelectionChanged;
    private final ObservableBoolean state;

    public SelectionChangedCallback(Function1<? super Boolean, Unit> onSelectionChanged, ObservableBoolean state) {
        this.onSelectionChanged = onSelectionChanged;
        this.state = state;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        onSelectionChanged.invoke(state.get());
    }
}
