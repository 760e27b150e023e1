/*
 * Property-change callback that forwards an ObservableField's current value to an RxJava emitter;
 * toRxObservable registers one per subscriber.
 */
package unnamed;

import androidx.databinding.ObservableField;

import androidx.lifecycle.LiveData;
import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.Observable;
import io.reactivex.ObservableEmitter;

public final class FieldObserverCallback extends Observable.OnPropertyChangedCallback {
    public final ObservableField source;
    public final ObservableEmitter listener;

    public FieldObserverCallback(ObservableField stringLiveData, ObservableEmitter listener) {
        this.source = stringLiveData;
        this.listener = listener;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        // The property id is ignored, so any change notification reads and sends the field's
        // value; a null value is not sent.
        Object value = this.source.get();
        if (value != null) {
            this.listener.onNext(value);
        }
    }
}
