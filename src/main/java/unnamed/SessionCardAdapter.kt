/*
 * Shows one session card per subscriber, held in an insertion-ordered map keyed by user id, so an
 * item's position is its key's index in that order. Binding looks up the room member by that id
 * and pairs the audio stream whose timestamp equals it. The resulting card is stored in
 * boundCards, which keeps one card per id. addSubscriber and removeSubscriber change the map and
 * send the matching item notifications.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.model.onAir.RoomUserData
import com.zoho.backstage.room.BackstageDatabase

class SessionCardAdapter(
    val context: Context,
    val subscribers: LinkedHashMap<Long, Subscriber>,
    val audioStreamList: ArrayList<SessionCallbacks>,
    var roomUserData: ArrayList<RoomUserData>,
    sessionID: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var boundCards = ArrayList<SessionCard>()

    val sessionRole = BackstageDatabase.getInstance().sessionDao().getSessionById(sessionID)?.sessionType

    val memberDao = BackstageDatabase.getInstance().onAirRoomMemberDao()

    fun addSubscriber(subscriberEvent: Subscriber) {
        subscribers[subscriberEvent.userId()] = subscriberEvent
        // A new id is placed last, so with two entries already present a third is announced as
        // inserted at 2.
        notifyItemInserted(subscribers.keys.indexOf(subscriberEvent.userId()))
        // When the second subscriber joins a type 0 or 2 session in the SESSIONS module, item 0 is
        // rebound so its card is rebuilt with the new count.
        if ((sessionRole == 0 || sessionRole == 2) && UserSession.getCurrentModule() == "SESSIONS" && subscribers.size == 2) {
            notifyItemChanged(0)
        }
    }

    fun removeSubscriber(subscriberEvent: Subscriber) {
        if (subscribers.containsKey(subscriberEvent.userId())) {
            // Removing and then re-adding moves the entry to the end: with keys A, B, C and B
            // removed, a removal at 1 and an insert at 2 are sent, leaving A, C, B.
            val index = subscribers.keys.indexOf(subscriberEvent.userId())
            subscribers.remove(subscriberEvent.userId())
            notifyItemRemoved(index)
            addSubscriber(subscriberEvent)
        }
    }

    override fun getItemCount(): Int {
        return subscribers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSessionCardBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return SessionCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SessionCardViewHolder
        // Both lists are rebuilt on every bind from the same map, so the value and key at one
        // position belong to one entry.
        val subscriber = subscribers.values.asSequence().toList()[position]
        val subscriberID = subscribers.keys.asSequence().toList()[position]
        val surfaceViewRenderer =
            (holder.binding as ItemSessionCardBinding).itemSessionCardUserSvr

        val userData =
            memberDao.getMemberById(subscriberID.toString())
        val audioStream = audioStreamList.find { it.timestamp == subscriberID }
        // If no member has this id, the lookup is retried by room user id. If neither finds
        // one, nothing is bound and the holder keeps its previous content.
        val userData1 = userData ?: memberDao.getMemberByUserId(subscriberID.toString())
        if (userData1 != null) {
            val newSessionCard = SessionCard(
                context,
                subscriber,
                surfaceViewRenderer,
                userData1,
                audioStream,
                subscribers.size
            )
            // Replacing in place keeps at most one card per user id in boundCards.
            val indexOfFirst = boundCards.find { it.userId == subscriberID }
            if (indexOfFirst == null) {
                boundCards.add(newSessionCard)
            } else {
                boundCards[boundCards.indexOf(indexOfFirst)] = newSessionCard
            }

            (holder.binding as ItemSessionCardBinding).setSessionCard(newSessionCard)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as SessionCardViewHolder

        // Payloads are never read: an attached holder keeps its content, and only a detached one
        // is fully rebound.
        if (holder.binding.root.isAttachedToWindow.not()) {
            onBindViewHolder(holder, position)
        }

    }
}
