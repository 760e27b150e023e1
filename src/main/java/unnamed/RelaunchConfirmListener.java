package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zoho.backstage.activity.SessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTables;

/**
 * The "yes" of the older session screen's leave confirmation: the screen leaves the room it is in and is started
 * again for the new target (a networking table, a session or a meeting), as {@link JoinRunnable} does when no room
 * is joined.
 */
public final class RelaunchConfirmListener implements View.OnClickListener {
    private final SessionJoinActivity activity;
    private final NetworkTables table;
    private final String sessionId;
    private final String meetingId;
    private final AlertDialog dialog;

    public RelaunchConfirmListener(SessionJoinActivity activity, NetworkTables table, String sessionId,
            String meetingId, AlertDialog dialog) {
        this.activity = activity;
        this.table = table;
        this.sessionId = sessionId;
        this.meetingId = meetingId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.sendLeaveEvents();
        activity.joinDetails = null;
        new JoinRunnable(activity, table, sessionId, meetingId).run();
    }
}
