/*
 * Navigation item view that gives its base class the bottom-navigation item layout and the default
 * margin dimension as resource ids.
 */
package unnamed;

import android.content.Context;

public final class BottomNavItemView extends NavigationItemViewBase {
    public BottomNavItemView(Context context) {
        super(context);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return com.studymetro.attendee.R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return com.studymetro.attendee.R.layout.design_bottom_navigation_item;
    }
}
