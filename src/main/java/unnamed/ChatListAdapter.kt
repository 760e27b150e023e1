package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.Msg

/**
 * The messages of a chat (newest first, as the chat screens keep them), each row showing who sent
 * it and its text. The list is shared with the screen, which notifies after changing it.
 */
class ChatListAdapter(
    private val context: Context,
    private val chatList: List<Msg>
) : RecyclerView.Adapter<ChatListAdapter.MessageHolder>() {

    /** A row of [R.layout.item_chat]. */
    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sender: TextView = view.findViewById<TextView>(R.id.item_chat_sender_tv)!!
        val message: TextView = view.findViewById<TextView>(R.id.item_chat_message_tv)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder =
        MessageHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false))

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val msg = chatList[position]
        holder.sender.text = msg.dname ?: msg.sender.orEmpty()
        holder.message.text = msg.msg.orEmpty()
    }

    override fun getItemCount(): Int = chatList.size
}
