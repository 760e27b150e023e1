/*
 * Runs one of three deferred UI updates for a list position, chosen by kind. Kind 0 pushes a
 * selection to a listener's lists, 1 shows a meeting fragment's slots or its progress view, and
 * any other value reloads a picker fragment's items and selects the position. target must be of
 * the type the chosen branch casts it to, or run throws ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.ComposeRuntimeError;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class DeferredUiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    public DeferredUiTask(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SelectionBroadcaster.Listener listener = (SelectionBroadcaster.Listener) this.target;
                int i2 = this.position;
                // An inactive listener ignores the update entirely.
                if (listener.active.get()) {
                    SelectionState selectionState = (SelectionState) ((ControllerWrapper) listener.target).controller;
                    PrimarySelectableList primaryList = selectionState.primaryList;
                    // Each of the three lists is told to select the same position, and only a list
                    // whose select returns true does its follow-up work.
                    if (primaryList.select(i2)) {
                        SelectedEntry entry = primaryList.selected();
                        if (entry != null) {
                            // The state value is replaced only when a selected entry exists after
                            // the change.
                            primaryList.state.value = primaryList.describe(entry, false);
                        }
                    }
                    IndexedSelectableList indexedList = selectionState.indexedList;
                    // The old index has to be read before select changes it, because the offset
                    // shift below uses the distance between the old and new positions.
                    int l = indexedList.currentIndex();
                    if (indexedList.select(i2)) {
                        Offset offset = indexedList.offset;
                        if (offset != null) {
                            int previousPosition = ComposeRuntimeError.toPosition(l);
                            // The shift is abs(toPosition(new) - toPosition(old)), the same
                            // whichever way the selection moved.
                            indexedList.offset = Offset.shift(Math.abs(ComposeRuntimeError.toPosition(i2) - previousPosition), indexedList.offset);
                        }
                    }
                    SelectableList<ListEntry> itemList = selectionState.itemList;
                    if (itemList.select(i2)) {
                        itemList.notifyChanged();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BookMeetingSlotsFragment slotsFragment = (BookMeetingSlotsFragment) this.target;
                int i3 = this.position;
                int i4 = BookMeetingSlotsFragment.FLAGS;
                Intrinsics.checkNotNullParameter(slotsFragment, "this$0");
                // When no slots are stored for this position and the meeting's id, the list is
                // hidden and the progress view shown. Otherwise the reverse happens, and showSlots
                // fills the list.
                if (slotsFragment.host.getSlotStore().findSlots(i3, slotsFragment.getMeeting().getId()).isEmpty()) {
                    RecyclerView recyclerView = slotsFragment.getBinding().fragmentBookMeetingSlotsRv;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.fragmentBookMeetingSlotsRv");
                    ViewVisibility.hide(recyclerView);
                    StateViewHolder stateHolder = slotsFragment.getBinding().stateView.holder;
                    // The state view's holder and its progress controller may each be null, and
                    // then the progress step is skipped.
                    if (stateHolder != null) {
                        ProgressController progressController = stateHolder.progressController;
                        if (progressController != null) {
                            progressController.setShown(true);
                        }
                    }
                } else {
                    RecyclerView recyclerView2 = slotsFragment.getBinding().fragmentBookMeetingSlotsRv;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.fragmentBookMeetingSlotsRv");
                    ViewVisibility.show(recyclerView2);
                    slotsFragment.showSlots(i3);
                    StateViewHolder stateHolder2 = slotsFragment.getBinding().stateView.holder;
                    if (stateHolder2 != null) {
                        ProgressController progressController2 = stateHolder2.progressController;
                        if (progressController2 != null) {
                            progressController2.setShown(false);
                        }
                    }
                }
                return;
            default:
                ItemPickerFragment pickerFragment = (ItemPickerFragment) this.target;
                int i5 = this.position;
                int i6 = ItemPickerFragment.FLAGS;
                Intrinsics.checkNotNullParameter(pickerFragment, "this$0");
                // Clearing before addAll replaces the list with the store's current items instead
                // of appending duplicates.
                pickerFragment.items.clear();
                pickerFragment.items.addAll(pickerFragment.host.getItemStore().getAll());
                // The position is saved in the field and then applied through selectPosition.
                pickerFragment.selectedPosition = i5;
                pickerFragment.selectPosition(i5);
                return;
        }
    }
}
