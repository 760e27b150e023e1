package unnamed;

import android.app.Activity;
import android.view.View;

import com.zoho.backstage.activity.ChatActivity;

/**
 * A screen's action button: the case id names the screen and what a click does there (3, the chat
 * screen's send icon, sends the typed message; 5, the polls screen's back button, does what the
 * system back key does).
 */
public final class SendClickListener implements View.OnClickListener {
    private final Activity activity;
    private final int caseId;

    public SendClickListener(Activity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public void onClick(View view) {
        switch (caseId) {
            case 3:
                ((ChatActivity) activity).onSendMessage(view);
                return;
            default:
                activity.onBackPressed();
        }
    }
}
