package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.studymetro.attendee.R

/**
 * Asks whether to send the host a request to speak. On yes the user's mic state becomes
 * "requested" on the server (the host sees the raised hand) and the mic button waits for the
 * host's answer.
 */
class MicRequestFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.request_to_speak_message)
            .setPositiveButton(R.string.send_request) { _, _ -> sendRequest() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    private fun sendRequest() {
        val activity = ActiveScreens.sessionJoinActivity ?: return
        activity.handRaised = true
        activity.accessRequestPending = true
        activity.updateMediaState(OnAirConstants.MEDIA_REQUESTED, activity.videoState)
        activity.updateMediaControls()
    }
}
