/*
 * Binds one LanguageChooserItem to a row's RadioButton. setVariable stores the item, watches its
 * isSelected observable and requests a rebind; executeBindings then writes the name and checked
 * state. The dirty flag, guarded by the binding's own lock, records that a rebind is owed. A click
 * goes to the item, which picks its language in LanguageSelection; that bumps the shared counter,
 * so every row's isSelected notifies and each row is marked dirty.
 */
package unnamed;

import android.view.View;
import android.widget.RadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/language_chooser_item.xml: one language of the chooser, named and checked while it is
 * the one picked; a tap picks it.
 */
public class LanguageChooserItemBinding extends ViewDataBinding {
    public final RadioButton languageName;
    private LanguageChooserItem item;
    private boolean dirty = true;

    public LanguageChooserItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable field is registered: slot 0, which holds the item's isSelected.
        super(bindingComponent, root, 1);
        languageName = (RadioButton) root;
        root.setTag(null);
        setRootTag(root);
        // The listener is set before any item is bound, so a click with no item yet is ignored.
        languageName.setOnClickListener(view -> {
            if (item != null) {
                item.onClick(view);
            }
        });
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        if (item != null) {
            languageName.setText(item.getName());
            languageName.setChecked(item.isSelected().get());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected synchronized boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (!(value instanceof LanguageChooserItem)) {
            return false;
        }
        item = (LanguageChooserItem) value;
        // Putting a new observable in slot 0 drops the old registration, so a reused row stops
        // following its previous item.
        updateRegistration(0, item.isSelected());
        invalidateAll();
        return true;
    }
}
