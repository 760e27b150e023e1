package unnamed

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.eventz.proto.form.CustomForm

/**
 * The polls of a room on the polls screen: each row shows the poll's title (from its form, which
 * travels as Base64 protobuf) and a tap hands the poll to [listener]. The list is shared with the
 * screen, which notifies after changing it.
 */
class PollsAdapter(
    private val context: Context,
    private val polls: List<OnAirRoomPolls>,
    private val listener: OnAirRoomPollsListener
) : RecyclerView.Adapter<PollsAdapter.PollHolder>() {

    /** A row of [R.layout.item_polls]. */
    class PollHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<TextView>(R.id.item_polls_title_tv)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollHolder =
        PollHolder(LayoutInflater.from(context).inflate(R.layout.item_polls, parent, false))

    override fun onBindViewHolder(holder: PollHolder, position: Int) {
        val poll = polls[position]
        holder.title.text = title(poll)
        holder.itemView.setOnClickListener { listener.onRoomPolls(poll) }
    }

    override fun getItemCount(): Int = polls.size

    /** The first value of the form's localized title, or empty when the poll carries no form. */
    private fun title(poll: OnAirRoomPolls): String {
        val bytes = poll.formBytesString ?: return ""
        val form = CustomForm.ADAPTER.decode(Base64.decode(bytes, Base64.DEFAULT))
        return form.title?.localeValues?.firstOrNull()?.value.orEmpty()
    }
}
