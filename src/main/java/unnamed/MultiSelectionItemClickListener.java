/*
 * Handles a click on a dropdown entry. A non-null item not yet in selectedItems is added,
 * announced through notifySelected, and the selection (via ji0.u1) is sent to the listener before
 * the display is updated. refresh() runs on every click, including repeated and null items.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import com.zoho.backstageandroid.commons.customform.dropdown.multiSelection.MultiSelectionDropDown;

import java.util.List;

public final class MultiSelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final MultiSelectionDropDown dropDown;

    public MultiSelectionItemClickListener(MultiSelectionDropDown multiSelectionDropDown) {
        this.dropDown = multiSelectionDropDown;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MultiSelectionDropDown dropDown = this.dropDown;
        int defaultInt = MultiSelectionDropDown.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(dropDown, "this$0");
        String item = dropDown.adapter.getItem(position);
        // This check keeps selectedItems free of duplicates; clicking a selected item changes
        // nothing.
        if (item != null && !dropDown.selectedItems.contains(item)) {
            dropDown.selectedItems.add(item);
            dropDown.notifySelected(item);
            MultiSelectionDropDown.SelectionListener listener = dropDown.listener;
            if (listener != null) {
                // At the call the listener is cast to MultiSelectionFieldView.SelectionListener,
                // so only that implementation can be set here.
                List selection = ji0.u1(dropDown.selectedItems);
                ((MultiSelectionFieldView.SelectionListener) listener).onSelectionChanged(selection);
            }
            dropDown.updateDisplay();
        }
        dropDown.refresh();
    }
}
