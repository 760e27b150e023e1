/*
 * initialize registers the screen as the questions listener and the chat droplet's callback, then
 * builds the adapter over questions. It fetches the room's questions from the booth or session
 * endpoint and passes the response to a new QuestionSessionHandler on the IO thread. refresh then
 * copies NetworkTablesStore into the list. Asking, liking and unliking call the matching booth or
 * session endpoint; a like updates the store once its call succeeds, but an asked question is not
 * added locally. Pushed messages reach sessionBasedWmsMessage, which updates the store and
 * refreshes, or shows a staged question.
 */
package com.zoho.backstage.activity

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.google.gson.JsonParser
import com.studymetro.attendee.R
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.OnAirRoomQnReactions
import com.zoho.backstage.model.onAir.OnAirRoomQuestions
import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.ActivityQuestionsBinding
import unnamed.ActivityUtils
import unnamed.ApiClientProvider
import unnamed.BaseEventActivity
import unnamed.ChatBindingState
import unnamed.ChatCallback
import unnamed.ChatCallbackHolder
import unnamed.ColorResources
import unnamed.GlobalEventHolder
import unnamed.GsonProvider
import unnamed.JoinStatusConstants
import unnamed.NetworkTablesStore
import unnamed.OnAirConstants
import unnamed.QuestionProjectorFragment
import unnamed.QuestionSessionHandler
import unnamed.QuestionsAdapter
import unnamed.ReactionCallback
import unnamed.Refreshable
import unnamed.UserSession
import unnamed.gone
import unnamed.registerCallback
import unnamed.visible
import java.util.Hashtable

/**
 * The Q&A of the room the user is in (a session room, or a booth's room in the expo): the questions
 * asked there with how many liked each, a field to ask one (anonymously when ticked), and a tap on a
 * question's likes to like it or take the like back. The server pushes each new question and
 * reaction over WMS to everyone in the room; they are kept in [NetworkTablesStore] and shown here.
 */
class QuestionsActivity : BaseEventActivity(), ChatCallback, ReactionCallback, Refreshable {

    val baseBinding: ActivityQuestionsBinding by lazy {
        DataBindingUtil.inflate<ActivityQuestionsBinding>(
            ActivityUtils.getInflater(this), R.layout.activity_questions, null, false
        ).apply {
            // The empty state carries the chat icon, and refresh later flips its emptyVisible
            // flag.
            emptyLayout.state = ChatBindingState(ColorResources.getDrawable(R.drawable.ic_chat))
        }
    }

    /** The questions shown, oldest first; shared with the list's adapter. */
    val questions = ArrayList<OnAirRoomQuestions>()

    /**
     * Set in initialize over the shared questions list, so refresh must not run before initialize
     * has built it.
     */
    private lateinit var questionsAdapter: QuestionsAdapter

    /**
     * Re-read on every use. When the current module is "EXHIBITORS", each request goes to the
     * exhibitor endpoints; otherwise it goes to the session ones.
     */
    private val isBooth get() = UserSession.getCurrentModule() == "EXHIBITORS"
    /**
     * Throws a NullPointerException when the session has no module id.
     */
    private val moduleId get() = UserSession.getSessionModuleId()!!
    /**
     * Prefers the portal id the screen was opened with and falls back to the stored event's portal
     * id.
     */
    private val portal get() = getPortalId() ?: EventData.getInstance().portalId
    private val token get() = UserSession.getAuthToken()

    override fun getLayoutView(): View = baseBinding.root

    override fun initialize(savedInstanceState: Bundle?) {
        // Recorded globally so code outside the screen can call back. onDestroy clears it only
        // while it still points at this instance, so a newer screen's registration stays intact.
        GlobalEventHolder.questionsListener = this
        UserSession.chatDroplet.registerCallback(ChatCallbackHolder(this))
        questionsAdapter = QuestionsAdapter(this, questions) { toggleLike(it) }
        baseBinding.activityQuestionListRv.adapter = questionsAdapter
        baseBinding.activityQuestionSendIv.setOnClickListener { askQuestion(it) }
        val api = ApiClientProvider.api
        val request = if (isBooth) {
            api.getExhibitorQuestions(portal, UserSession.getExhibitorId()!!, UserSession.getRoomRun(), token)
        } else {
            api.getSessionRoomQuestions(portal, moduleId, token)
        }
        // Success and failure both refresh. A failed fetch still shows what the store already
        // holds, or the empty state.
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .doOnSuccess { QuestionSessionHandler(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refresh() }, { refresh() })
        )
    }

    /** Sends the typed question; it is shown when the server pushes it back to the room. */
    private fun askQuestion(view: View) {
        val question = baseBinding.activityQuestionMsgEt.text.toString()
        baseBinding.activityQuestionMsgEt.setText("")
        baseBinding.activityQuestionMsgEt.clearFocus()
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        baseBinding.activityQuestionSendMsgPb.visible()
        // The question is nested under onAirRoomQuestion with the current room run and the
        // anonymity checkbox. An empty field is sent as an empty question.
        val body = JSONObject().put(
            "onAirRoomQuestion",
            JSONObject()
                .put("question", question)
                .put("status", 0)
                .put("roomRun", UserSession.getRoomRun())
                .put("isAnnon", baseBinding.activityQuestionAnonCb.isChecked)
        )
        val api = ApiClientProvider.api
        val request = if (isBooth) {
            api.postExhibitorRoomQuestions(portal, moduleId, UserSession.getRoomRun(), ActivityUtils.toRequestBody(body), token)
        } else {
            api.postSessionQuestion(portal, moduleId, ActivityUtils.toRequestBody(body), token)
        }
        // doFinally hides the spinner shown above after either outcome. Only a failure changes the
        // screen further, by putting the typed question back in the cleared field.
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { baseBinding.activityQuestionSendMsgPb.gone() }
                .subscribe({ }, { baseBinding.activityQuestionMsgEt.setText(question) })
        )
    }

    /** Likes [question], or takes the user's like back when there is one. */
    private fun toggleLike(question: OnAirRoomQuestions) {
        val api = ApiClientProvider.api
        // The user's own like is the first stored reaction on this question whose creator is the
        // current user id. With no such reaction, a new like is posted.
        val mine = NetworkTablesStore.reactions.firstOrNull {
            it.onAirRoomQuestion == question.id && it.createdBy == UserSession.getUserId()
        }
        // When a like exists, the call removes it by its id and then returns. One tap therefore
        // never both removes and adds.
        if (mine != null) {
            val request = if (isBooth) {
                api.removeExhibitorQuestionReaction(portal, moduleId, UserSession.getRoomRun(), mine.id, token)
            } else {
                api.removeSessionQuestionReaction(portal, moduleId, mine.id, token)
            }
            disposables.add(
                request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onReactionRemoved(mine.id) }, { })
            )
            return
        }
        val body = JSONObject().put(
            "onAirRoomQnReaction",
            JSONObject()
                .put("reactionType", 1)
                .put("createdBy", UserSession.getUserId())
                .put("onAirRoomQuestion", question.id)
        )
        val request = if (isBooth) {
            api.reactToExhibitorQuestion(portal, moduleId, UserSession.getRoomRun(), ActivityUtils.toRequestBody(body), token)
        } else {
            api.reactToSessionQuestion(portal, moduleId, ActivityUtils.toRequestBody(body), token)
        }
        // subscribeOn sits below the maps but still applies to the whole chain above it. The
        // request and both parsing steps therefore run on the IO thread. Any failure, including a
        // parse failure, reaches the empty error handler and leaves the store unchanged.
        disposables.add(
            request.map { JsonParser.parseString(it.string()).asJsonObject.get("onAirRoomQnReaction") }
                .map { GsonProvider.getGson().fromJson(it, OnAirRoomQnReactions::class.java) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onReactionSaved(it) }, { })
        )
    }

    override fun onReactionSaved(reaction: OnAirRoomQnReactions) {
        // The store is updated before the redraw because refresh reads only the store.
        NetworkTablesStore.addReaction(reaction)
        refresh()
    }

    override fun onReactionRemoved(reactionId: String?) {
        NetworkTablesStore.removeReaction(reactionId)
        refresh()
    }

    /** Shows the stored questions of the room, or the empty state when there are none. */
    override fun refresh() {
        // The rebuild always runs on the main thread, whichever thread calls refresh.
        runOnUiThread {
            // The list is refilled in place because the adapter holds this same list object.
            // Assigning a new list would leave the adapter showing the old one.
            questions.clear()
            questions.addAll(NetworkTablesStore.questions)
            questionsAdapter.notifyDataSetChanged()
            if (questions.isEmpty()) {
                baseBinding.activityQuestionListRv.gone()
                // The safe calls leave the empty view untouched if the layout has no state. The
                // state is set when the binding is created.
                baseBinding.emptyLayout.state?.emptyVisible?.set(true)
            } else {
                baseBinding.emptyLayout.state?.emptyVisible?.set(false)
                baseBinding.activityQuestionListRv.visible()
            }
        }
    }

    override fun sessionBasedWmsMessage(message: Hashtable<String, String>) {
        // A message without a msg entry, or one the helper turns into null, is dropped without a
        // redraw.
        val msg = message["msg"]?.let { ActivityUtils.toJsonObject(it) } ?: return
        // A missing or non-numeric id becomes null and takes the else branch, so unknown messages
        // cause no redraw.
        when (message["id"]?.toIntOrNull()) {
            // Additions and edits both go through addQuestion with the question parsed from the
            // message.
            JoinStatusConstants.QUESTION_ADDED, JoinStatusConstants.QUESTION_UPDATED -> NetworkTablesStore.addQuestion(
                GsonProvider.getGson().fromJson(msg.get("onAirRoomQuestion").toString(), OnAirRoomQuestions::class.java)
            )
            JoinStatusConstants.QUESTION_DELETED -> NetworkTablesStore.removeQuestion(msg.optString("id"))
            JoinStatusConstants.REACTION_ADDED -> NetworkTablesStore.addReaction(
                GsonProvider.getGson().fromJson(msg.get("onAirRoomQnReaction").toString(), OnAirRoomQnReactions::class.java)
            )
            JoinStatusConstants.REACTION_REMOVED -> NetworkTablesStore.removeReaction(msg.optString("id"))
            OnAirConstants.WMS_STAGE_QUESTION -> {
                // The host put a question on the stage: it shows in the question pop-up.
                runOnUiThread {
                    val fragment = QuestionProjectorFragment()
                    fragment.arguments = Bundle().apply { putString("question", message["msg"].toString()) }
                    fragment.configure()
                    fragment.show(supportFragmentManager, "QuestionProjectorFragment")
                }
                // Returning skips the redraw, since a staged question leaves the store untouched.
                return
            }
            else -> return
        }
        refresh()
    }

    override fun onDestroy() {
        if (GlobalEventHolder.questionsListener === this) {
            GlobalEventHolder.questionsListener = null
        }
        super.onDestroy()
    }

    /**
     * Messages of these other kinds are ignored on this screen.
     */
    override fun eventBasedChatMessages(message: Hashtable<String, String>) {}

    override fun exhibitorBasedWmsMessage(message: Hashtable<String, String>) {}

    override fun networkTableUpdate(message: Hashtable<String, String>) {}

    override fun sessionPublishProfile(message: Hashtable<String, String>) {}

    override fun wmsCustomMessage(message: String) {}

    override fun republishedEvent() {}

    override fun galleryData(data: String) {}

    override fun joinSession(onAirSessionJoin: OnAirSessionJoin) {}

    override fun chatChannel(chatData: ChatChannel) {}

    override fun eventDetailLoaded(siteCacheData: SiteCacheData) {}

    override fun getSuccess(success: Boolean) {}

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
