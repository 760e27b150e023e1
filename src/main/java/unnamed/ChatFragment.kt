/*
 * Shows a live chat for the current session, networking table or exhibitor room. The list is
 * filled from the messages kept in NetworkTablesStore, newest first, and is redrawn whenever the
 * message callback, the registered chat panel or a join or send result calls refreshChatList.
 * onViewCreated must run first, because it sets the binding, the join details and the adapter that
 * every later method reads. On start, the current module decides whether the fragment joins the
 * room's chat through the service, reloads the stored messages directly, or hides the send bar for
 * an ended session.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.ChannelMessage
import com.zoho.backstage.model.onAir.ExtraProps
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse
import unnamed.FragmentModuleChatBinding

class ChatFragment : Fragment(), ChatPageListener, ChatListener {

    private lateinit var baseBinding: FragmentModuleChatBinding

    private lateinit var chatListAdapter : ChatListAdapter


    /**
     * This is the same list object that is handed to the adapter; refreshChatList clears and
     * refills it in place, so notifyDataSetChanged shows the new content.
     */
    private var messages = arrayListOf<Msg>()

    private lateinit var joinSessionDetails : JoinSessionDetailsResponse
    private var chatId: String? = null
    private var isFallbackChat = false

    /**
     * These three values are read from the session and event singletons once, when the fragment is
     * constructed, not when its view is created.
     */
    private val channelKey : String? = UserSession.instance.getChatId()
    private val portalId : String = EventData.getInstance().portalId
    private val eventId: String = EventData.getInstance().eventId

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated through its binding class; onViewCreated fetches that binding
        // back from the view.
        return FragmentModuleChatBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the view carries no binding, the method returns here and nothing below is set up, so
        // the lateinit fields stay unset.
        baseBinding = DataBindingUtil.getBinding<FragmentModuleChatBinding>(view)?.also { it.chatState.setState(ChatBindingState(ColorResources.getDrawable(R.drawable.ic_chat))) } ?: return
        chatId = UserSession.instance.getChatId()
        // Throws if the database holds no join details; they are needed for the message's extra
        // props and for the session-ended check.
        joinSessionDetails = BackstageDatabase.getInstance().joinDetailsDao().getJoinSessionDetails()!!
        chatListAdapter = ChatListAdapter(
            context = requireContext(),
            chatList = messages
        )
        baseBinding.chatList.adapter = chatListAdapter
        baseBinding.sendButton.setOnClickListener {
            // Alpha doubles as the enabled flag: the text watcher sets it to 1 only while the
            // input holds non-blank text.
            if (it.alpha == 1f) {
                val message = baseBinding.messageInput.text.toString()
                baseBinding.messageInput.setText("")
                baseBinding.messageInput.clearFocus()
                val imm: InputMethodManager = it.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                baseBinding.fragmentChatsSendMsgPb.show()
                // The current time serves as both the timestamp and the message id, and chatId
                // must be non-null by now or the !! throws.
                val chatMessage = ChannelMessage(
                    message = message, senderJid = UserSession.getUserId(), timestamp = System.currentTimeMillis(),
                    messageId = System.currentTimeMillis().toString(), channelId = chatId!!, extraProps = ExtraProps(joinSessionDetails.id)
                )
                // The fragment is passed as the listener for the outcome of the send.
                EventRepository.sendChannelMessage(portalId, UserSession.getAuthToken()!!, chatMessage, this)
            }
        }
        initialiseUiWithChatData()
    }

    override fun onChatStarted() {

    }

    private fun initialiseUiWithChatData() {
        // Registers this fragment for incoming messages, which arrive in onMessagesReceived.
        GlobalEventHolder.setMessageCallback(this)
        // The session screen appends each message of the room's channel to the chat kept in
        // memory and tells the chat panel.
        ActiveScreens.chatPanel = chatPanel
        baseBinding.messageInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(string: Editable?) {
                // Dim the send button when no text is entered
                if(string.isNullOrBlank() || string.isEmpty())
                    baseBinding.sendButton.alpha = 0.5f
                else
                    baseBinding.sendButton.alpha = 1f
            }
        })
        // Any module other than these three leaves the list unfilled until a callback or the chat
        // panel triggers a refresh.
        when(UserSession.instance.getCurrentModule()) {
            "SESSIONS" -> {
                // The part after '&' in rDet tells whether the session has ended
                val rDet = joinSessionDetails.rDet.split("&")[1]
                // rDet must contain '&', or the index 1 above throws. An ended session only shows
                // the stored messages read-only; a running one shows the send bar and may first
                // have to join the room's chat.
                if (rDet == JoinStatusConstants.SESSION_ENDED) {
                    baseBinding.fragmentModuleChatsSendCl.hide()
                    isFallbackChat = false
                    refreshChatList()
                } else {
                    baseBinding.fragmentModuleChatsSendCl.show()
                    isFallbackChat = true
                    refreshRoomMembers()
                }
            }
            "NETWORKING" -> {
                isFallbackChat = true
                refreshRoomMembers()
            }
            "EXHIBITORS" -> {
                isFallbackChat = true
                refreshRoomMembers()
            }
        }
    }

    /**
     * Joins the module's chat only while no chatId is known yet, with ChatJoinHandler taking the
     * result and a failed request falling back to onChatEnded, which redraws the stored messages.
     * When a chatId is already set, it reloads the list directly instead.
     */
    fun refreshRoomMembers() {
        if (chatId.isNullOrEmpty()) {
            when (UserSession.instance.getCurrentModule()) {
                "NETWORKING" -> {
                    ApiClient.getOnAirService().addMyselfToNetworkTableChat(portalId, UserSession.instance.getNetworkTableId()!!, UserSession.getAuthToken())
                            .subscribe(ChatJoinHandler(this)) { onChatEnded() }
                }
                "EXHIBITORS" -> {
                    ApiClient.getOnAirService().addMyselfToExhibitorChat(portalId, UserSession.instance.getExhibitorId()!!, UserSession.getRoomRun(), UserSession.getAuthToken())
                            .subscribe(ChatJoinHandler(this)) { onChatEnded() }
                }
                "SESSIONS" -> {
                    ApiClient.getOnAirService().addMyselfToSessionRoomChat(portalId, UserSession.instance.getSessionModuleId()!!, UserSession.getAuthToken())
                            .subscribe(ChatJoinHandler(this)) { onChatEnded() }
                }
            }
        } else {
            refreshChatList()
        }
    }

    fun updateEmptyText() {
        // The empty flag follows the list as it was just refilled by refreshChatList.
        baseBinding.chatState.state?.emptyVisible?.set(messages.isEmpty())
        val rDet = joinSessionDetails.rDet.split("&")[1]
        // An ended session always gets the session-ended text. Otherwise the text depends on the
        // module, preferring the localized string and falling back to the bundled resource when
        // LanguageStrings returns null.
        if(rDet != JoinStatusConstants.SESSION_ENDED) {
            val sessionType = UserSession.instance.getCurrentModule()
            if (sessionType == "NETWORKING") {
                baseBinding.chatState.state?.emptyMessage?.set(LanguageStrings.get("msg.lounge.start.chat.empty") ?: getString(R.string.chat_empty_lounge))
            } else {
                if (sessionType == "EXHIBITORS") {
                    baseBinding.chatState.state?.emptyMessage?.set(LanguageStrings.get("msg.expo.chat.empty") ?: getString(R.string.chat_empty_exhibitor))
                } else {
                    baseBinding.chatState.state?.emptyMessage?.set(LanguageStrings.get("msg.session.start.chat.empty") ?: getString(R.string.chat_empty))
                }
            }

        } else {
            baseBinding.chatState.state?.emptyMessage?.set(getString(R.string.session_ended_text))
        }
    }

    /**
     * The delivered list is not used: messages are reread from NetworkTablesStore, and chatId is
     * reread from the session so later sends use its current value.
     */
    override fun onMessagesReceived(chatMessage: List<Msg>) {
        chatId = UserSession.instance.getChatId()
        refreshChatList()
    }

    /**
     * With no attached activity, nothing is redrawn.
     */
    override fun onChatEnded() {
        activity?.runOnUiThread {
            refreshViewsOnUi()
        }
    }

    fun onErrorMessage(error: String) {
        activity?.runOnUiThread {
            refreshViewsOnUi()
        }
    }

    fun refreshViewsOnUi() {
        // runOnUiThread runs at once when already on the main thread, so the nested calls from
        // onChatEnded and refreshChatList add no delay there.
        activity?.runOnUiThread {
            refreshChatList()
            baseBinding.fragmentChatsSendMsgPb.hide()
        }
    }



    fun refreshChatList() {
        activity?.runOnUiThread {
            // Newest first, as the chat screens keep them.
            messages.clear()
            // asReversed gives a reversed view, and addAll copies its elements, so later changes
            // to the store only show after the next refresh.
            messages.addAll(NetworkTablesStore.chatMessages.asReversed())
            updateEmptyText()
            chatListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Property initializers run at construction, so this panel exists before
     * initialiseUiWithChatData registers it, even though it is declared further down.
     */
    private val chatPanel = ActiveScreens.MessagePanel { refreshChatList() }

    override fun onDestroyView() {
        // Clears the shared slot only if it still holds this fragment's panel, so a panel
        // registered by a newer chat screen is kept.
        if (ActiveScreens.chatPanel === chatPanel) {
            ActiveScreens.chatPanel = null
        }
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
