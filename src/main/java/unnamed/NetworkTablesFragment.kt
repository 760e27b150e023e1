/*
 * Inflates the sheet and shows the empty state at once. It then fetches the event's tables on an
 * IO thread and renders them on the main thread through a fresh TableAdapter. The request's
 * subscription lives in disposables, which onDestroyView clears before the binding is dropped.
 * showTables does nothing once the binding is null. A card's join button dismisses the sheet and
 * passes the table to the host activity.
 */
package unnamed

import android.os.Bundle
import android.util.Log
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
import com.zoho.backstage.model.onAir.NetworkTables
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The event's lounge tables as a bottom sheet over the venue screen, loaded from the server when
 * it opens: each row shows the table's name and seats, and "join" hands the table to the hosting
 * [NetworkTableCallbacks].
 */
class NetworkTablesFragment : BottomSheetDialogFragment() {

    /**
     * Null outside the window from onCreateView to onDestroyView.
     */
    private var binding: FragmentNetworkTablesBinding? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created: FragmentNetworkTablesBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_network_tables, container, false)
        binding = created
        created.fragmentNetworkTablesEmptyTv.setText(R.string.no_network_tables)
        created.fragmentNetworkTablesRv.layoutManager = LinearLayoutManager(inflater.context)
        // The sheet starts empty, so the no-tables text shows until the answer arrives. A failed
        // request only logs and leaves the sheet in this state.
        showTables(emptyList())
        val host = activity as? BaseActivity
        val portalId = host?.getPortalId()
        val eventId = host?.getEventId()
        // If the host is not a BaseActivity, or its portal or event id is null, no request is made
        // and the sheet stays empty.
        if (portalId != null && eventId != null) {
            disposables.add(
                ApiClient.service().getNetworkTables(portalId, eventId, UserSession.getAuthToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ showTables(it.networkTables) }, { Log.e(TAG, "tables not loaded", it) })
            )
        }
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the pending request so its answer cannot reach a destroyed view. clear, unlike
        // dispose, keeps the container usable if the view is created again.
        disposables.clear()
        binding = null
    }

    private fun showTables(tables: List<NetworkTables>) {
        // Guards against an answer arriving after the view is gone.
        val shown = binding ?: return
        shown.fragmentNetworkTablesEmptyTv.visibility = if (tables.isEmpty()) View.VISIBLE else View.GONE
        // Each call sets a new adapter over the given list rather than changing the old one.
        shown.fragmentNetworkTablesRv.adapter = TableAdapter(tables)
    }

    private fun onJoin(table: NetworkTables) {
        // A host that is not a NetworkTableCallbacks makes join do nothing, and the sheet stays
        // open. Otherwise the sheet is dismissed first and the host then shows the table's detail
        // card.
        val host = activity as? NetworkTableCallbacks ?: return
        dismiss()
        host.showNetworkTableDetail(table)
    }

    /** One card per table: its name, its seats and "join". */
    private inner class TableAdapter(
        private val tables: List<NetworkTables>,
    ) : RecyclerView.Adapter<TableAdapter.Card>() {

        inner class Card(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * These !! make a layout without the expected ids fail as soon as a card is created.
             */
            val name: TextView = view.findViewById<TextView>(R.id.item_networking_card_name_tv)!!
            val seats: TextView = view.findViewById<TextView>(R.id.item_networking_card_seats_tv)!!
            val join: Button = view.findViewById<Button>(R.id.item_networking_card_join_btn)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Card =
            Card(LayoutInflater.from(parent.context).inflate(R.layout.item_networking_card, parent, false))

        override fun onBindViewHolder(holder: Card, position: Int) {
            val table = tables[position]
            holder.name.text = table.name
            // The table's capacity fills the network_table_seats string, so a capacity of 8 is
            // passed as 8.
            holder.seats.text = holder.itemView.context.getString(R.string.network_table_seats, table.capacity)
            holder.join.setText(R.string.network_table_join)
            // The listener captures this position's table, so a reused card joins the table it is
            // now showing.
            holder.join.setOnClickListener { onJoin(table) }
        }

        override fun getItemCount(): Int = tables.size
    }

    private companion object {
        const val TAG = "NetworkTables"
    }
}
