/*
 * Routes taps on a navigation bar's menu to the owning NavBarView's listeners, and treats a tap on
 * the item that is already selected differently from a new selection.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public final class BottomNavMenuCallback implements MenuBuilder.Callback {
    public final NavBarView navView;

    public BottomNavMenuCallback(NavBarView navView) {
        this.navView = navView;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        NavBarView navView = this.navView;
        // A tap on the current item goes only to the reselect listener and returns true. If no
        // reselect listener is set, the same tap falls through to the selection listener below.
        if (navView.reselectedListener != null && menuItem.getItemId() == navView.getSelectedItemId()) {
            navView.reselectedListener.onItemReselected();
            return true;
        }
        NavBarView.OnItemSelectedListener selectedListener = navView.selectedListener;
        if (selectedListener != null) {
            selectedListener.onItemSelected(menuItem);
        }
        return false;
    }
}
