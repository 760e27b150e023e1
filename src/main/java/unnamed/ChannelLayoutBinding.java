/*
 * Abstract data-binding base that keeps typed references to the views of one screen: a toolbar
 * with a collapsing toolbar inside an app bar, an avatar, three text views, a tab layout and a
 * recycler view, plus a click handler variable. The constructor only stores the views it is given
 * and passes the root on to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zoho.backstage.view.CustomTablayout;
import com.zoho.backstage.view.ZCollapsingToolbarLayout;
import com.zoho.backstage.view.ZRecyclerView;
import com.zoho.backstage.view.ZTextView;
import com.zoho.backstage.view.imageView.AvatarView;

public abstract class ChannelLayoutBinding extends ViewDataBinding {
    public static final int NO_FLAGS = 0;

    /**
     * This binding variable is not final, so it can be assigned after the binding is built.
     */
    public ChannelClickHandler handler;

    public final ZTextView titleText;

    public final AppBarLayout appBarLayout;

    public final ConstraintLayout rootLayout;

    public final AvatarView avatarView;

    public final ZCollapsingToolbarLayout collapsingToolbar;

    public final ZTextView subtitleText;

    public final ZTextView descriptionText;

    public final ZRecyclerView recyclerView;

    public final CustomTablayout tabLayout;

    public final Toolbar toolbar;

    public ChannelLayoutBinding(Object _bindingComponent, View _root, ZTextView titleText, AppBarLayout appBarLayout, ConstraintLayout rootLayout, AvatarView avatarView, ZCollapsingToolbarLayout collapsingToolbar, ZTextView subtitleText, ZTextView descriptionText, ZRecyclerView recyclerView, CustomTablayout tabLayout, Toolbar toolbar) {
        // The 5 is the local field count handed to ViewDataBinding, which is the number of
        // observable slots this binding reserves.
        super(_bindingComponent, _root, 5);
        this.titleText = titleText;
        this.appBarLayout = appBarLayout;
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.collapsingToolbar = collapsingToolbar;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
}
