/*
 * When its view is created, the fragment looks up a stored direct chat with this member for the
 * current event; if one exists, open fetches its transcript, otherwise createDirectChat asks the
 * server and DirectChatsCallback handles the reply, while onChatStarted, when called, reads the
 * store again and opens the chat. chatId, set by open, gates both sending and live messages. The
 * messages list is shared with ChatListAdapter, and every request goes into disposables, which are
 * cleared when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.ChannelMessage
import com.zoho.backstage.model.onAir.DirectChats
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.SendMessageRequest
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Hashtable

/**
 * The direct chat with one member of the event (argument "profileId"): the stored direct chat with
 * them, or one the server creates ([DirectChatsCallback] stores it), its transcript, a field to send
 * a message (a blank one is not sent), and their messages arriving live over WMS.
 */
class ParticipantChatFragment : DialogFragment(), ChatListener, ChatCallback {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: DataBindingBase
    private val disposables = CompositeDisposable()

    /** Newest first, as the chat screens keep them; shared with the list's adapter. */
    private val messages = arrayListOf<Msg>()
    private lateinit var chatListAdapter: ChatListAdapter
    private var chatId: String? = null
    /**
     * Throws if the fragment has no arguments or no "profileId" string among them.
     */
    private val profileId: String get() = requireArguments().getString("profileId")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_participant_chat, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter holds this same list instance, so each change to messages shows after a
        // notify call.
        chatListAdapter = ChatListAdapter(requireContext(), messages)
        binding.fragmentParticipantChatRecyclerView.adapter = chatListAdapter
        binding.fragmentParticipantChatCloseIv.setOnClickListener { dismiss() }
        binding.fragmentParticipantChatBackTodirectTv.setOnClickListener { dismiss() }
        binding.fragmentParticipantChatSendDataIv.setOnClickListener { send() }
        // The header shows the member's stored profile: name, avatar, designation and role.
        BackstageDatabase.getInstance().profileMetasDao().getByProfile(profileId)
            ?.let { binding.setProfile(ProfileItem(requireContext(), it)) }
        // Registered under the current user's id so chat events reach this fragment through
        // ChatClickConsumer.
        LifecycleHelper.register(UserSession.getUserId(), ChatClickConsumer(this))
        val stored = storedChat()
        if (stored != null) {
            open(stored)
        } else {
            val event = EventData.getInstance()
            // With no observeOn, DirectChatsCallback runs on an io thread; errors go to
            // onChatEnded, which posts its own work to the UI thread.
            disposables.add(
                ApiClientProvider.api.createDirectChat(event.portalId, event.eventId, profileId, UserSession.getAuthToken())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ DirectChatsCallback(this).invoke(it) }, { onChatEnded() })
            )
        }
    }

    /**
     * A chat must match both the member and the current event; the first match is used.
     */
    private fun storedChat(): DirectChats? =
        BackstageDatabase.getInstance().directChatDao().getDirectChats()
            .firstOrNull { it.chatWith == profileId && it.event == EventData.getInstance().eventId }

    /** Loads the chat's transcript; live messages of the chat are added as they arrive. */
    private fun open(chat: DirectChats) {
        // Set before the transcript arrives, so sending and live messages are accepted from here
        // on.
        chatId = chat.wmsChatId
        val event = EventData.getInstance()
        disposables.add(
            ApiClientProvider.api.getChatTranscript(chat.wmsChatId, event.portalId, event.eventId, null, null, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onMessagesReceived(it.chatMessage) }, { onChatEnded() })
        )
    }

    private fun send() {
        val message = binding.fragmentParticipantChatTypeTextEt.text.toString()
        val channel = chatId
        // With blank text, or before any chat is open, nothing is sent and the typed text stays in
        // the field.
        if (message.isBlank() || channel == null) return
        // The field is cleared at once, before the server replies.
        binding.fragmentParticipantChatTypeTextEt.setText("")
        binding.fragmentParticipantChatSendMsgPb.visible()
        // The same millisecond value serves as both the timestamp and the message id.
        val now = System.currentTimeMillis()
        disposables.add(
            ApiClientProvider.api.sendChannelMessage(
                EventData.getInstance().portalId, UserSession.getAuthToken(),
                SendMessageRequest(
                    ChannelMessage(
                        message = message, senderJid = UserSession.getUserId(), timestamp = now,
                        messageId = now.toString(), channelId = channel
                    )
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { binding.fragmentParticipantChatSendMsgPb.gone() }
                .subscribe({ }, {
                    // On failure the text is put back only if the user has not typed something new
                    // meanwhile.
                    if (binding.fragmentParticipantChatTypeTextEt.text.isNullOrEmpty()) {
                        binding.fragmentParticipantChatTypeTextEt.setText(message)
                    }
                })
        )
    }

    override fun onChatStarted() {
        // If the store still holds no matching chat, nothing happens.
        val stored = storedChat() ?: return
        // Posted to the UI thread because this callback may come from another thread; once the
        // fragment is detached and activity is null, the call is dropped.
        activity?.runOnUiThread { open(stored) }
    }

    override fun onChatEnded() {
        activity?.runOnUiThread { binding.fragmentParticipantChatSendMsgPb.gone() }
    }

    override fun onMessagesReceived(list: List<Msg>) {
        messages.clear()
        // Stored in reverse of the given order: a transcript [m1, m2, m3] becomes [m3, m2, m1],
        // matching the newest-first order used when live messages are inserted at index 0.
        messages.addAll(list.asReversed())
        chatListAdapter.notifyDataSetChanged()
    }

    /** A chat message of this chat, as the WMS delivers it (see [ChatClickConsumer]). */
    override fun wmsCustomMessage(message: String) {
        val json = JSONObject(message)
        // A message for another chat, or any message before open has set chatId, is ignored.
        if (chatId == null || json.optString("chid") != chatId) return
        // When "msg" is missing the message text becomes empty.
        val sent = json.optJSONObject("msg")
        // The JSON is parsed on the calling thread; the shared list is only changed on the UI
        // thread.
        activity?.runOnUiThread {
            messages.add(
                0, Msg(
                    msgid = json.optString("msgid"), sender = json.optString("sender"),
                    dname = json.optString("dname"), msg = sent?.optString("message").orEmpty(),
                    time = json.optString("time")
                )
            )
            chatListAdapter.notifyDataSetChanged()
            // Scrolling to the top reveals the message just inserted at index 0.
            binding.fragmentParticipantChatRecyclerView.scrollToPosition(0)
        }
    }

    override fun onDestroyView() {
        // clear disposes pending requests while keeping the container usable if the view is
        // created again.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The remaining ChatListener and ChatCallback events do not concern a one-to-one chat and are
     * ignored.
     */
    override fun sessionBasedWmsMessage(message: Hashtable<String, String>) {}

    override fun eventBasedChatMessages(message: Hashtable<String, String>) {}

    override fun exhibitorBasedWmsMessage(message: Hashtable<String, String>) {}

    override fun networkTableUpdate(message: Hashtable<String, String>) {}

    override fun sessionPublishProfile(message: Hashtable<String, String>) {}

    override fun republishedEvent() {}

    override fun galleryData(data: String) {}

    override fun joinSession(onAirSessionJoin: OnAirSessionJoin) {}

    override fun chatChannel(chatData: ChatChannel) {}

    override fun eventDetailLoaded(siteCacheData: SiteCacheData) {}

    override fun getSuccess(success: Boolean) {}
}
