package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.ExhibitorEntity

/**
 * The event's exhibitors as a bottom sheet over the venue screen: each row offers a visit to the
 * exhibitor's video booth and its booth info, both handled by the hosting [ExhibitorCallbacks].
 * The list is the exhibitors stored for the host's event.
 */
class ExhibitorFragment : BottomSheetDialogFragment() {

    private var binding: FragmentExhibitorBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentExhibitorBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_exhibitor, container, false)
        binding = created
        val eventId = (activity as? BaseActivity)?.getEventId()
        val exhibitors = BackstageDatabase.getInstance().exhibitorDao().findByEvent(eventId)
        created.fragmentExhibitorEmptyTv.setText(R.string.no_exhibitors)
        created.fragmentExhibitorEmptyTv.visibility = if (exhibitors.isEmpty()) View.VISIBLE else View.GONE
        created.fragmentExhibitorRv.layoutManager = LinearLayoutManager(inflater.context)
        created.fragmentExhibitorRv.adapter = ExhibitorAdapter(exhibitors)
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** A tap on a row's button goes to the host, and the sheet closes. */
    private fun onExhibitorAction(exhibitorId: String, visit: Boolean) {
        val host = activity as? ExhibitorCallbacks ?: return
        dismiss()
        if (visit) {
            host.requestJoinExhibitor(exhibitorId)
        } else {
            host.openBoothInfo(exhibitorId)
        }
    }

    /** One row per exhibitor: its name, "visit booth" and "booth info". */
    private inner class ExhibitorAdapter(
        private val exhibitors: List<ExhibitorEntity>,
    ) : RecyclerView.Adapter<ExhibitorAdapter.Row>() {

        inner class Row(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById<TextView>(R.id.item_exhibitor_name_tv)!!
            val visit: Button = view.findViewById<Button>(R.id.item_exhibitor_visit_btn)!!
            val info: Button = view.findViewById<Button>(R.id.item_exhibitor_info_btn)!!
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
        }

        override fun getItemCount(): Int = exhibitors.size
    }
}
