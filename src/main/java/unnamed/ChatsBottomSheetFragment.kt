/*
 * A bottom sheet that shows chat pages in tabs: a page for the current module's chat when chat is
 * allowed, and a direct-chat page whose title carries the number of stored direct chats. When its
 * view is created, it registers itself as the global chat status listener. onDestroyView clears
 * that registration only if this sheet still holds it. showMessage always closes the sheet and,
 * when given a profile id, opens a participant chat dialog on the current activity. Every
 * dismissal tells the host activity that chat closed.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.OnAirPreferenceSettings
import com.zoho.backstage.room.BackstageDatabase
import java.util.ArrayList

class ChatsBottomSheetFragment : BottomSheetDialogFragment(), StatusListener {

    /**
     * Assigned in onViewCreated; reading it earlier, for example from chatRefreshRunnable, throws.
     */
    lateinit var baseBinding: FragmentChatsBinding
    /**
     * Read from the singleton when the fragment is constructed, not when its view is created.
     */
    private val portalId: String = EventData.getInstance().portalId
    private val eventId: String = EventData.getInstance().eventId
    private val database = BackstageDatabase.getInstance()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.bind<FragmentChatsBinding>(view)
        // A view with no binding leaves the sheet empty and unregistered.
        binding ?: return
        baseBinding = binding

        // Routes status callbacks such as showMessage and onCancel to this sheet until
        // onDestroyView.
        GlobalEventHolder.chatStatusListener = this
        // Every module except NETWORKING and SESSIONS gets the exhibitors label, ONE-ONE_MEETING
        // included.
        val googlAnalyticsName: String = when (UserSession.getCurrentModule()) {
            "NETWORKING" -> this.getString(R.string.network)
            "SESSIONS" -> this.getString(R.string.sessions)
            else -> this.getString(R.string.exhibitors)
        }
        // Holds plain titles only; the adapter's direct-page title can differ, e.g. with 3 stored
        // chats it is the direct label followed by "(3)".
        val tabList = ArrayList<String>()
        val mChatAdapter = ChatPagerAdapter(childFragmentManager)
        if (OnAirPreferenceSettings.allowChat) {
            tabList.add(googlAnalyticsName)

            mChatAdapter.add(ChatFragment(), googlAnalyticsName)
        }
        if (OnAirPreferenceSettings.isDirectChatEnabled) {
            tabList.add(this.getString(R.string.direct))
            val directMessages = database.directChatDao().getDirectChats()
            mChatAdapter.add(
                DirectChatFragment(),
                this.getString(R.string.direct) + if (!directMessages.isEmpty()) "(" + directMessages.size + ")" else ""
            )
        }
        baseBinding.tabLayout.setTabText(tabList)
        database.onAirRoomMemberDao().getAllMembers()
        // Passing null makes showMessage dismiss without opening a chat.
        baseBinding.closeButton.setOnClickListener { showMessage(null) }

        if (UserSession.getCurrentModule() == "ONE-ONE_MEETING") {
            baseBinding.titleView.setClickable(false)
        }

        // With one page, or none when both settings are off, the tab strip is hidden.
        if (tabList.size < 2) {
            baseBinding.tabLayout.hide()
        } else {
            baseBinding.tabLayout.show()
        }
        baseBinding.viewPager.setAdapter(mChatAdapter)
        baseBinding.tabLayout.setupWithViewPager(baseBinding.viewPager)
    }

    /**
     * Dismissal comes first and runs onDismiss, so the host is told chat closed even when a
     * participant chat opens next; the !! throws if no activity is current.
     */
    override fun showMessage(profileId: String?) {
        dismiss()
        if (profileId == null) return
        val participantChatFragment = ParticipantChatFragment()
        val arguments = Bundle()
        arguments.putString("profileId", profileId)
        participantChatFragment.arguments = arguments
        participantChatFragment.show(
            GlobalEventHolder.currentActivity!!.supportFragmentManager,
            "ParticipantChatFragment"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentChatsBinding.inflate(inflater, container, false).root
    }

    override fun onDismiss(dialog: DialogInterface) {
        (findActivity(context) as ActivityHost).onChatClosed()
        super.onDismiss(dialog)

    }

    override fun onDestroyView() {
        // Identity check, so tearing down an older sheet does not unregister a newer one that has
        // since registered.
        if (GlobalEventHolder.chatStatusListener === this) {
            GlobalEventHolder.chatStatusListener = null
        }
        super.onDestroyView()
    }

    override fun onCancel() {
        // Skipped when the fragment has no activity; otherwise the pager's pages refresh on the UI
        // thread.
        activity?.runOnUiThread(chatRefreshRunnable)
    }

    /** Rebuilds the sheet's pages, so each shows what is stored now. */
    private val chatRefreshRunnable = Runnable { baseBinding.viewPager.adapter?.notifyDataSetChanged() }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
