/*
 * Holds the questions screen's anonymous checkbox, question list, message field, send area with
 * its icon and progress bar, tab bar and an included empty-state layout. All are found once on the
 * inflated root and nothing is bound into them, so the screen's code reads the message and
 * checkbox and drives the send area itself.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;

import com.studymetro.attendee.R;

/**
 * Binding for layout/activity_questions.xml: the views the code reaches by id.
 */
public class ActivityQuestionsBinding extends ViewDataBinding {
    public final CheckBox activityQuestionAnonCb;
    public final RecyclerView activityQuestionListRv;
    public final EditText activityQuestionMsgEt;
    public final ConstraintLayout activityQuestionSendCl;
    public final ImageView activityQuestionSendIv;
    public final ProgressBar activityQuestionSendMsgPb;
    /**
     * A Material TabLayout; its tabs and selection listener come from the screen's code.
     */
    public final TabLayout activityQuestionsTabLayout;
    public final OnairEmptyStateBinding emptyLayout;

    public ActivityQuestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.activityQuestionAnonCb = root.findViewById(R.id.activity_question_anon_cb);
        this.activityQuestionListRv = root.findViewById(R.id.activity_question_list_rv);
        this.activityQuestionMsgEt = root.findViewById(R.id.activity_question_msg_et);
        this.activityQuestionSendCl = root.findViewById(R.id.activity_question_send_cl);
        this.activityQuestionSendIv = root.findViewById(R.id.activity_question_send_iv);
        this.activityQuestionSendMsgPb = root.findViewById(R.id.activity_question_send_msg_pb);
        this.activityQuestionsTabLayout = root.findViewById(R.id.activity_questions_tab_layout);
        // bind reuses a binding already set on the include's root or creates one from its layout
        // tag, throwing IllegalArgumentException when that root is not a binding layout.
        this.emptyLayout = DataBindingUtil.bind(root.findViewById(R.id.empty_layout));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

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
        // Accepts no variable under any id: it returns false and stores nothing.
        return false;
    }
}
