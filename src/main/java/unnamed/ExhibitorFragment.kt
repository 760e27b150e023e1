package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.EventConferenceSettingsResponse.EventConfSetting
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.ExhibitorEntity

/**
 * The event's exhibitors as a bottom sheet over the venue screen: each row offers a visit to the
 * exhibitor's video booth and its booth info, both handled by the hosting [ExhibitorCallbacks],
 * and marks or unmarks the user's interest in the exhibitor. The list is the exhibitors stored
 * for the host's event; opening the sheet checks the event's expo licence, which fetches the
 * expo again ([EventRepository.fetchBoothMeta]). A booth's own member opens (hosts) its video
 * booth only when the event has an exhibitor licence or its booths are in test mode.
 */
class ExhibitorFragment : BottomSheetDialogFragment(), BoothCallback {

    private var binding: FragmentExhibitorBinding? = null

    /** Whether the event's booths may go live: null until the expo licence is answered. */
    @Volatile
    var licensed: Boolean? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentExhibitorBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor, container, false)
        binding = created
        val eventId = (activity as? BaseActivity)?.getEventId()
        val exhibitors = BackstageDatabase.getInstance().exhibitorDao().findByEvent(eventId)
        created.fragmentExhibitorEmptyTv.setText(R.string.no_exhibitors)
        created.fragmentExhibitorRv.layoutManager = LinearLayoutManager(inflater.context)
        show(exhibitors)
        val host = activity as? BaseActivity
        val portalId = host?.getPortalId()
        if (portalId != null && eventId != null) {
            EventRepository.fetchBoothMeta(portalId, eventId, this)
        }
        return created.root
    }

    private fun show(exhibitors: List<ExhibitorEntity>) {
        val shown = binding ?: return
        shown.fragmentExhibitorEmptyTv.visibility = if (exhibitors.isEmpty()) View.VISIBLE else View.GONE
        shown.fragmentExhibitorRv.adapter = ExhibitorAdapter(exhibitors)
    }

    override fun onNoLicense() {
        licensed = false
    }

    override fun onLicensed(isTestMode: Boolean) {
        licensed = true
    }

    /** The settings are stored ([NetworkTablesStore.confSetting]); the list does not show them. */
    override fun onConfigLoaded(setting: EventConfSetting?) {
    }

    /** The expo was fetched again: the list shows the exhibitors now stored. */
    override fun onDataLoaded() {
        val host = activity as? BaseActivity ?: return
        val exhibitors = BackstageDatabase.getInstance().exhibitorDao().findByEvent(host.getEventId())
        host.runOnUiThread { show(exhibitors) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * A tap on a row's button goes to the host, and the sheet closes. A booth member's visit
     * opens the booth live, which needs the licence (or test mode); without it the member is told
     * and stays. Without it, the booth's members are fetched first, as the stored ones may be
     * another booth's.
     */
    private fun onExhibitorAction(exhibitorId: String, visit: Boolean, membersFetched: Boolean = false) {
        val host = activity as? ExhibitorCallbacks ?: return
        val screen = activity as? BaseActivity ?: return
        if (visit && licensed != true && !membersFetched) {
            EventRepository.fetchExhibitorMembership(screen.getPortalId()!!, screen.getEventId()!!, exhibitorId) {
                screen.runOnUiThread { if (isAdded) onExhibitorAction(exhibitorId, true, true) }
            }
            return
        }
        if (visit && licensed != true && isBoothMember(exhibitorId)) {
            Toast.makeText(requireContext(), R.string.booth_no_licence, Toast.LENGTH_LONG).show()
            return
        }
        dismiss()
        if (visit) {
            host.requestJoinExhibitor(exhibitorId)
        } else {
            host.openBoothInfo(exhibitorId)
        }
    }

    private fun isBoothMember(exhibitorId: String): Boolean {
        val host = activity as? BaseActivity ?: return false
        val database = BackstageDatabase.getInstance()
        val user = UserProfileHelper.getUserProfile(host.getPortalId()!!, host.getEventId()!!, database.userProfileDao())
            ?: return false
        return database.exhibitorMemberDao().find(exhibitorId, user.id) != null
    }

    /** Marks the user's interest in the exhibitor, or takes the mark back; the server keeps it. */
    private fun toggleInterest(exhibitorId: String, icon: ImageView) {
        val host = activity as? BaseActivity ?: return
        val marked = BackstageDatabase.getInstance().interestedExhibitorDao().getById(exhibitorId) != null
        if (marked) {
            EventRepository.removeInterestedExhibitor(host.getPortalId()!!, host.getEventId()!!, exhibitorId)
        } else {
            EventRepository.addInterestedExhibitor(host.getPortalId()!!, host.getEventId()!!, exhibitorId)
        }
        icon.setImageResource(if (marked) R.drawable.ic_wishlist else R.drawable.ic_bookmarked)
    }

    /** One row per exhibitor: its name, "visit booth", "booth info" and the interest mark. */
    private inner class ExhibitorAdapter(
        private val exhibitors: List<ExhibitorEntity>,
    ) : RecyclerView.Adapter<ExhibitorAdapter.Row>() {

        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById<TextView>(R.id.item_exhibitor_name_tv)!!
            val visit: Button = view.findViewById<Button>(R.id.item_exhibitor_visit_btn)!!
            val info: Button = view.findViewById<Button>(R.id.item_exhibitor_info_btn)!!
            val interest: ImageView = view.findViewById<ImageView>(R.id.item_exhibitor_interest_iv)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
            Row(LayoutInflater.from(parent.context).inflate(R.layout.item_exhibitor, parent, false))

        override fun onBindViewHolder(holder: Row, position: Int) {
            val exhibitor = exhibitors[position]
            holder.name.text = exhibitor.name
            holder.visit.setText(R.string.exhibitor_visit_booth)
            holder.info.setText(R.string.exhibitor_booth_info)
            holder.visit.setOnClickListener { onExhibitorAction(exhibitor.id, true) }
            holder.info.setOnClickListener { onExhibitorAction(exhibitor.id, false) }
            val marked = BackstageDatabase.getInstance().interestedExhibitorDao().getById(exhibitor.id) != null
            holder.interest.setImageResource(if (marked) R.drawable.ic_bookmarked else R.drawable.ic_wishlist)
            holder.interest.setOnClickListener { toggleInterest(exhibitor.id, holder.interest) }
        }

        override fun getItemCount(): Int = exhibitors.size
    }
}
