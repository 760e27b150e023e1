package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zoho.backstage.model.onAir.OnAirRoomQuestions;

/**
 * A question put on the stage of a live session, shown in the session screen's display area: the
 * text of the loaded question whose id is the "questionId" argument.
 */
public final class QuestionDisplayFragment extends DialogFragment {

    /** Called before the fragment is shown or added: as a dialog it has no title bar. */
    public final void initialize() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        OnAirRoomQuestions question = NetworkTablesStore.findQuestion(requireArguments().getString("questionId"));
        if (question != null) {
            view.setText(question.getQuestion());
        }
        return view;
    }
}
