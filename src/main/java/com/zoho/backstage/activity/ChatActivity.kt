/*
 * Shows one chat channel for the current module (sessions, networking tables or exhibitors) and
 * sends messages to it. initialize builds the list, the send and back handlers and the status bar.
 * It then picks a branch from the module string in UserSession: it either asks the server to join
 * the chat and sets chatId, or keeps the stored id. Every branch that runs ends in showError,
 * which switches between the list and the empty layout on the UI thread. Live messages come in
 * through the ChatCallback methods: wmsCustomMessage adds to the messages list the adapter shows,
 * and sessionBasedWmsMessage updates questions, replies, reactions and polls in
 * NetworkTablesStore.
 */
package com.zoho.backstage.activity

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import com.studymetro.attendee.R

import com.zoho.backstage.model.onAir.ChannelMessage
import com.zoho.backstage.model.onAir.ExtraProps
import com.zoho.backstage.model.onAir.Msg
import com.zoho.backstage.model.onAir.OnAirRoomPolls
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQnReplies
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import com.zoho.backstage.model.onAir.ProfileMetas
import com.zoho.backstage.model.onAir.SendMessageRequest
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.onair.JoinSessionDetailsResponse

import java.util.Hashtable

import org.json.JSONException

import unnamed.BaseEventActivity
import unnamed.ChatCallback
import unnamed.ActivityChatBinding
import unnamed.ChatBindingState
import unnamed.ChatListAdapter
import unnamed.ActivityUtils
import unnamed.ColorResources
import unnamed.LanguageStrings
import unnamed.NetworkTablesStore
import unnamed.GsonProvider
import unnamed.ApiClientProvider
import unnamed.UserSession
import unnamed.ChatClickConsumer
import unnamed.BackClickListener
import unnamed.SendClickListener
import unnamed.LifecycleHelper
import unnamed.JoinStatusConstants
import unnamed.GlobalEventHolder
import unnamed.gone
import unnamed.visible

class ChatActivity : BaseEventActivity(), ChatCallback {

    /**
     * Built on first use, through rootView or initialize. The empty layout gets its state object
     * here, with the chat icon, so the later emptyVisible and emptyMessage calls have something to
     * write to.
     */
    private val binding: ActivityChatBinding by lazy {
        ActivityChatBinding.inflate(ActivityUtils.getInflater(this@ChatActivity)).apply {
            activityChatEmptyLayout.state =
                ChatBindingState(
                    ColorResources.getDrawable(R.drawable.ic_chat)
                )
        }
    }

    override val rootView by lazy { binding.root }
    /**
     * Read once when the activity is constructed and sent as the key on every API call in this
     * class.
     */
    private val userKey = UserSession.getAuthToken()
    private val database = BackstageDatabase.getInstance()

    companion object {
        // Index 0 is where live messages are inserted and where the list scrolls to, so the newest
        // entry is always at the top.
        const val INITIAL_INDEX = 0
    }

    override fun initialize(savedInstanceState: Bundle?) {
        LifecycleHelper.register(
            UserSession.getUserId(),
            ChatClickConsumer(this)
        )

        chatId = UserSession.getChatId()
        // Loaded before the module branch because the SESSIONS check reads rDet and onSendMessage
        // reads id. The `!!` means a missing stored row throws here.
        joinSessionDetails = database.joinDetailsDao().getJoinSessionDetails()!!

        chatListAdapter = ChatListAdapter(this, messages)

        binding.activityChatListRv.adapter = chatListAdapter

        binding.activityChatBackIv.setOnClickListener(BackClickListener(this, 1))
        binding.activityChatSendIv.setOnClickListener(SendClickListener(this, 3))

        binding.activityChatMsgEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Only text with a non-whitespace character makes the button fully opaque; for
                // example, "  " leaves it at 0.5. onSendMessage checks this alpha, so it also
                // serves as the enabled state of the button.
                if (editable != null && !editable.isBlank() && editable.isNotEmpty()) {
                    binding.activityChatSendIv.alpha = 1f
                }else {
                    binding.activityChatSendIv.alpha = 0.5f
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })

        // Colored status bar with light status bar icons
        val decorView = window.decorView
        window.statusBarColor = ContextCompat.getColor(this, R.color.port_gore)
        // The window only draws statusBarColor when the translucent-status flag is off.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // ANDing with the inverted flag clears just the light-status-bar bit and keeps every other
        // visibility flag.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        // Any other module string matches no branch, so no join is made and the empty layout is
        // never updated.
        when (UserSession.getCurrentModule()) {
            "SESSIONS" -> {
                // rDet is split on "&" and its second field is compared with CHAT_RESTRICTED. A
                // restricted chat skips the join and only refreshes the empty state.
                if (joinSessionDetails.rDet.split("&")[1] != JoinStatusConstants.CHAT_RESTRICTED) {
                    joinRequested = true
                    if(chatId.isNullOrEmpty()) {
                        // chatId changes only if the response carries a chat. showError runs on
                        // both success and failure, so the screen is refreshed either way.
                        disposables.add(ApiClientProvider.api
                            .joinSession(getPortalId()!!, UserSession.getSessionId()!!, getEventId()!!, UserSession.getUserId(), userKey)
                            .doAfterSuccess { sessionJoin ->
                                val chat = sessionJoin.chat
                                if (chat != null) {
                                    chatId = chat.channelId
                                }
                                showError()
                            }.subscribe({ }, { showError() }))
                    }else {
                        showError()
                    }
                } else {
                    joinRequested = false
                    showError()
                }
            }
            "NETWORKING" -> {
                joinRequested = true
                // A null or empty chatId starts the fetch here; a stored one goes straight to the
                // refresh.
                if(chatId.isNullOrEmpty()){
                    // The table join and the transcript fetch are chained with flatMap: the
                    // wmsChatId from the join becomes the channel whose transcript is loaded. A
                    // failure in either step goes to doOnError, and the empty error handler in
                    // subscribe keeps the error from reaching RxJava's global handler.
                    disposables.add(ApiClientProvider.api
                        .addMyselfToNetworkTableChat(getPortalId()!!, UserSession.getNetworkTableId()!!, userKey)
                        .flatMap { tableChat ->
                            chatId = tableChat.privateChannel.wmsChatId
                            ApiClientProvider.api.getChatTranscript(chatId!!, getPortalId()!!, getEventId()!!, null, null, userKey)
                        }
                        .doOnSuccess { channelMessages ->
                            runOnUiThread {
                                messages.clear()
                                // The transcript is reversed so its last entry lands at index 0,
                                // the same end where wmsCustomMessage inserts; for example, [a, b,
                                // c] shows as c, b, a.
                                messages.addAll(channelMessages.chatMessage.asReversed())
                                chatListAdapter.notifyDataSetChanged()
                                showError()
                            }
                        }.doOnError { showError() }.subscribe({ }, { }))
                }else{
                    showError()
                }
            }
            "EXHIBITORS" -> {
                joinRequested = true
                if(chatId.isNullOrEmpty()){
                    disposables.add(ApiClientProvider.api
                        .addMyselfToExhibitorChat(
                            getPortalId()!!,
                            UserSession.getExhibitorId()!!,
                            UserSession.getSessionId()!!,
                            userKey
                        ).doAfterSuccess {
                            // The id is built locally rather than read from the response; for
                            // example, exhibitor "42" gives "EXH_42".
                            chatId = "EXH_" + UserSession.getExhibitorId()
                            showError()
                        }.subscribe({ }, { showError() }))
                }else{
                    showError()
                }
            }
        }
    }


    /**
     * Hides the list and shows the empty layout with a module-specific message. The localized
     * string is used when LanguageStrings has one, and the bundled resource otherwise.
     */
    private fun updateEmptyState() {
        binding.activityChatListRv.gone()
        binding.activityChatEmptyLayout.state?.emptyVisible?.set(true)
        when (UserSession.getCurrentModule()) {
            "NETWORKING" -> binding.activityChatEmptyLayout.state?.emptyMessage?.set(
                LanguageStrings.get("msg.lounge.start.chat.empty")
                    ?: getString(R.string.chat_empty_lounge)
            )

            "EXHIBITORS" -> binding.activityChatEmptyLayout.state?.emptyMessage?.set(
                LanguageStrings.get("msg.expo.chat.empty")
                    ?: getString(R.string.chat_empty_exhibitor)
            )

            else -> binding.activityChatEmptyLayout.state?.emptyMessage?.set(
                LanguageStrings.get("msg.session.start.chat.empty")
                    ?: getString(R.string.chat_empty)
            )
        }
    }

    /**
     * Shows the list when at least one message is held and the empty layout otherwise. Callers
     * must already be on the UI thread.
     */
    private fun refreshListVisibility() {
        if (messages.size > 0) {
            binding.activityChatEmptyLayout.state?.emptyVisible?.set(false)
            binding.activityChatListRv.visible()
        } else {
            updateEmptyState()
        }
    }

    override fun getLayoutView(): View = rootView

    override fun onBackPressed() {
        // RESULT_OK is set on every back press, before finishing with a slide-down exit animation.
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    fun onSendMessage(view: View) {
        // An alpha below 1 means the field had no visible text, so the tap is ignored.
        if (view.alpha != 1f) return
        // Without a chat id the tap does nothing and the typed text stays in the field.
        val currentChatId = chatId ?: return
        val message = binding.activityChatMsgEt.text.toString()
        // The field is cleared at once and again when the send succeeds; a failed send puts the
        // message back.
        binding.activityChatMsgEt.setText("")
        binding.activityChatMsgEt.clearFocus()
        val inputMethodManager = view.context
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        binding.activityChatSendMsgPb.visible()
        disposables.add(
            ApiClientProvider.api.sendChannelMessage(
                getPortalId()!!, userKey,
                SendMessageRequest(
                    ChannelMessage(
                        message = message, senderJid = UserSession.getUserId(),
                        timestamp = System.currentTimeMillis(), messageId = System.currentTimeMillis().toString(), channelId = currentChatId,
                        extraProps = ExtraProps(joinSessionDetails.id)
                    )
                )
            ).doFinally {
                // doFinally hides the spinner after either outcome.
                runOnUiThread { binding.activityChatSendMsgPb.gone() }
            }.subscribe({ runOnUiThread { binding.activityChatMsgEt.setText("") } },
                { runOnUiThread { if (binding.activityChatMsgEt.text.isNullOrEmpty()) binding.activityChatMsgEt.setText(message) } })
        )
    }

    /**
     * Does no error handling of its own; it only posts refreshListVisibility to the UI thread, so
     * network callbacks can call it from any thread.
     */
    private fun showError() {
        runOnUiThread {
            refreshListVisibility()
        }
    }

    lateinit var chatListAdapter: ChatListAdapter
    /**
     * Newest first: index 0 is the latest message. The transcript load and wmsCustomMessage write
     * here, each followed by notifyDataSetChanged.
     */
    private val messages = arrayListOf<Msg>()
    /**
     * Null until a join response or UserSession supplies it. onSendMessage refuses to send while
     * it is null.
     */
    private var chatId: String? = null
    lateinit var joinSessionDetails: JoinSessionDetailsResponse
    /**
     * Set to false only when the session chat is restricted; every other branch that runs sets it
     * to true.
     */
    private var joinRequested = false

    override fun sessionPublishProfile(hashtable: Hashtable<String, String>) {
        // The "msg" entry is parsed as JSON into ProfileMetas and stored on the calling thread.
        val profileMetas = GsonProvider.getGson().fromJson(hashtable["msg"], ProfileMetas::class.java)
        database.profileMetasDao().insert(profileMetas)
    }

    /**
     * This callback and the other empty overrides below leave events of those kinds without effect
     * on this screen.
     */
    override fun chatChannel(channel: ChatChannel) {}

    override fun eventBasedChatMessages(hashtable: Hashtable<String, String>) {}

    override fun exhibitorBasedWmsMessage(hashtable: Hashtable<String, String>) {}

    override fun eventDetailLoaded(data: SiteCacheData) {}

    override fun getSuccess(success: Boolean) {}

    /**
     * The parameter is a JSON string despite its name. Parsing and the list update both run on the
     * UI thread, so the adapter never sees a change from another thread.
     */
    override fun wmsCustomMessage(hashtable: String) {
        runOnUiThread {
            val sendMessageRequestHashTableObject = ActivityUtils.toJsonObject(hashtable)
            val sentMessage = GsonProvider.getGson().fromJson(
                // "msg" is the channel message as sent: an object, or its JSON text.
                sendMessageRequestHashTableObject.optJSONObject("msg")?.toString()
                    ?: sendMessageRequestHashTableObject.getString("msg"),
                ChannelMessage::class.java
            )
            val sender = sentMessage.senderJid
            val message = sentMessage.message
            messages.add(
                0, Msg(
                    time = System.currentTimeMillis().toString(), msg = message!!,
                    sender = sender!!, dname = sendMessageRequestHashTableObject.optString("dname")
                )
            )
            chatListAdapter.notifyDataSetChanged()
            binding.activityChatListRv.scrollToPosition(INITIAL_INDEX)
        }
    }

    override fun joinSession(join: OnAirSessionJoin) {}

    override fun networkTableUpdate(hashtable: Hashtable<String, String>) {}

    override fun republishedEvent() {}

    override fun galleryData(msg: String) {}

    @Throws(JSONException::class)
    override fun sessionBasedWmsMessage(hashtable: Hashtable<String, String>) {
            // "id" carries the type of the WMS message
            val type = hashtable["id"]?.toInt()
            when (type) {
                // Each branch takes the nested object named after its entity from "msg", turns it
                // back into JSON text and lets Gson map it. If "id" is null or an unknown number,
                // no branch runs.
                JoinStatusConstants.QUESTION_UPDATED, JoinStatusConstants.QUESTION_ADDED -> {
                    val data: OnAirRoomQuestions = GsonProvider.getGson().fromJson(
                        hashtable["msg"]?.let { ActivityUtils.toJsonObject(it).get("onAirRoomQuestion") }.toString(),
                        OnAirRoomQuestions::class.java
                    )
                    NetworkTablesStore.addQuestion(data)
                    // Only updates, not additions, refresh the list/empty switch, and that refresh
                    // is posted to the UI thread.
                    if (type == JoinStatusConstants.QUESTION_UPDATED) {
                        runOnUiThread { refreshListVisibility() }
                    }
                }
                JoinStatusConstants.REPLY_ADDED -> {
                    val replies: OnAirRoomQnReplies = GsonProvider.getGson().fromJson(
                        hashtable["msg"]?.let { ActivityUtils.toJsonObject(it).get("onAirRoomQnReply") }.toString(),
                        OnAirRoomQnReplies::class.java
                    )
                    NetworkTablesStore.replies.add(replies)
                }
                JoinStatusConstants.QUESTION_DELETED -> {
                    // get("id").toString() turns a numeric id into its decimal text; for example,
                    // 17 becomes "17", the form removeQuestion receives.
                    val id = hashtable["msg"]?.let { ActivityUtils.toJsonObject(it).get("id") }.toString()
                    NetworkTablesStore.removeQuestion(id)
                }
                JoinStatusConstants.REACTION_REMOVED -> {
                    val id = hashtable["msg"]?.let { ActivityUtils.toJsonObject(it).get("id") }.toString()
                    NetworkTablesStore.removeReaction(id)
                    // Reaction changes are pushed to the questions listener, if one is registered,
                    // instead of refreshing this screen.
                    GlobalEventHolder.questionsListener?.refresh()
                }
                JoinStatusConstants.REACTION_ADDED -> {
                    val data: OnAirRoomQnReactions = GsonProvider.getGson().fromJson(hashtable["msg"]?.let { ActivityUtils.toJsonObject(it).get("onAirRoomQnReaction") }.toString(), OnAirRoomQnReactions::class.java)
                    NetworkTablesStore.addReaction(data)
                    GlobalEventHolder.questionsListener?.refresh()
                }
                JoinStatusConstants.POLL_ADDED, JoinStatusConstants.POLL_UPDATED -> {
                    val data: OnAirRoomPolls = GsonProvider.getGson().fromJson(
                        hashtable["msg"]?.let { ActivityUtils.toJsonObject(it).get("onAirRoomPoll") }.toString(),
                        OnAirRoomPolls::class.java
                    )
                    NetworkTablesStore.addPoll(data)
                    // As with questions, only an update triggers the visibility refresh.
                    if (type == JoinStatusConstants.POLL_UPDATED) {
                        runOnUiThread { refreshListVisibility() }
                    }
                }
                JoinStatusConstants.REPLY_DELETED -> {
                    val id = hashtable["msg"]?.let { ActivityUtils.toJsonObject(it).get("id") }.toString()
                    NetworkTablesStore.removeReply(id)
                }
            }

    }
}
