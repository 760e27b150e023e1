package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands each new text of a form field's observable text to the field's change listener.
 */
public final class TextChangeCallback extends Observable.OnPropertyChangedCallback {
    private final Function1<? super String, Unit> onTextChanged;
    private final ObservableField<String> text;

    public TextChangeCallback(Function1<? super String, Unit> onTextChanged, ObservableField<String> text) {
        this.onTextChanged = onTextChanged;
        this.text = text;
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        onTextChanged.invoke(text.get());
    }
}
