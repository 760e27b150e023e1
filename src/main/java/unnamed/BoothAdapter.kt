package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity
import com.zoho.backstage.room.BackstageDatabase

/**
 * Lists a room's members (attendees, or a booth's hosts, co-hosts, speakers and team members) by
 * name. A member's name comes from its stored profile card (else its stored event profile) and is
 * drawn in [nameColor]; a member with neither shows its profile id. A tap on a member opens their speaker profile.
 */
class BoothAdapter(
    private val context: Context,
    private val members: List<OnAirRoomMemberEntity>,
    private val nameColor: Int,
) : RecyclerView.Adapter<BoothAdapter.MemberViewHolder>() {

    /** One row: the member's name. */
    class MemberViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val nameView = TextView(context)
        nameView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        nameView.setTextColor(nameColor)
        return MemberViewHolder(nameView)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val profileId = members[position].getProfile()
        val database = BackstageDatabase.getInstance()
        val card = database.profileMetasDao().getByProfile(profileId)
        val cardName = listOfNotNull(card?.name, card?.lastName).joinToString(" ").trim()
        val profile = database.userProfileDao().loadById(profileId)
        holder.nameView.text = cardName.takeIf { it.isNotEmpty() } ?: profile?.fullName?.takeIf { it.isNotEmpty() } ?: profileId
        // A tap opens the member's speaker profile.
        holder.nameView.setOnClickListener { SpeakerProfileDialog(context, members[position], position).show() }
    }

    override fun getItemCount(): Int = members.size
}
