/*
 * Binds the chats layout, whose close button, progress bar, tab layout, title view and view pager
 * are looked up once in the constructor. Two inflate helpers build the binding from the layout
 * resource. Nothing is bound by expression, so the hooks are empty and callers wire up the pager
 * and tabs themselves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.zoho.backstage.view.CustomTablayout;

import com.studymetro.attendee.R;

/**
 * Binding for layout/fragment_chats.xml: the views the code reaches by id.
 */
public class FragmentChatsBinding extends ViewDataBinding {
    public final Button closeButton;
    public final ProgressBar fragmentChatsSendMsgPb;
    public final CustomTablayout tabLayout;
    public final View titleView;
    public final ViewPager viewPager;

    public FragmentChatsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.closeButton = root.findViewById(R.id.close_button);
        this.fragmentChatsSendMsgPb = root.findViewById(R.id.fragment_chats_send_msg_pb);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.titleView = root.findViewById(R.id.title_view);
        this.viewPager = root.findViewById(R.id.view_pager);
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Delegates to DataBindingUtil, which inflates R.layout.fragment_chats and builds this
     * binding. When attachToParent is true, the view is added to parent at once.
     */
    public static FragmentChatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_chats, parent, attachToParent);
    }

    /**
     * With no parent, the root's layout_ attributes are not resolved against a container, and the
     * caller must add the returned view itself.
     */
    public static FragmentChatsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_chats, null, false);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * False means executePendingBindings has no work for this binding.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
