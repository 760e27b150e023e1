/*
 * Lists the event's live sessions in a bottom sheet and, on a tap, asks the hosting activity to
 * open the chosen one, then closes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.backstage.room.BackstageDatabase

/**
 * The event's live sessions as a bottom sheet over the session screen; picking one opens it
 * through the screen's [ModuleNavigationCallbacks].
 */
class SessionsFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The host must be a BaseActivity, or this cast throws.
        val eventId = (requireActivity() as BaseActivity).getEventId()
        val dao = BackstageDatabase.getInstance().sessionDao()
        val sessions = dao.getSessionsByEvent(eventId)
            .filter { it.id != null && !OnAirConstants.NON_LIVE_SESSION_TYPES.contains(it.sessionType) }
        // The title falls back from the stored name to the code to the id.
        val titles = sessions.map { dao.getSessionName(it.id) ?: it.code ?: it.id }
        val list = ListView(requireContext())
        list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, titles)
        list.setOnItemClickListener { _, _, position, _ ->
            (activity as? ModuleNavigationCallbacks)?.openSession(sessions[position].id!!)
            dismiss()
        }
        return list
    }
}
