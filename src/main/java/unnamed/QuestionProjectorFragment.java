package unnamed;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.onAir.OnAirRoomQuestions;
import com.zoho.backstage.room.BackstageDatabase;

/**
 * Dialog that shows a question the host put on the stage: the JSON "question" argument
 * ({"onAirRoomQuestion": question}) gives its text and its asker, whose profile picture shows
 * unless the question was asked anonymously.
 */
public final class QuestionProjectorFragment extends DialogFragment {
    public static final int initToken = 0;
    public ItemQuestionBinding itemQuestionBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemQuestionBinding = DataBindingUtil.inflate(inflater, R.layout.item_question, container, false);
        return itemQuestionBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // Full width, with the height fitted to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        String json = getArguments() != null ? getArguments().getString("question", "") : "";
        OnAirRoomQuestions question = GsonProvider.getGson().fromJson(
                ActivityUtils.toJsonObject(json).optJSONObject("onAirRoomQuestion").toString(), OnAirRoomQuestions.class);
        itemQuestionBinding.titleText.setText(question.getQuestion());
        if (!question.isAnnon()) {
            itemQuestionBinding.profileView.setProfileMeta(
                    BackstageDatabase.getInstance().profileMetasDao().getByProfile(question.getCreatedBy()));
        }
        itemQuestionBinding.cancelButton.setOnClickListener(v -> dismiss());
    }

    /** Called before the fragment is shown: as a dialog it has no title bar. */
    public final void configure() {
        setStyle(STYLE_NO_TITLE, 0);
    }
}
