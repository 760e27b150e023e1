package androidx.databinding;

/**
 * The app's binding component, which the data binding runtime passes to the bindings. The app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
