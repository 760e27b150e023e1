/*
 * Draws the stored chats as soon as the view exists, then fetches the server's list off the main
 * thread. It stores that list and redraws from storage on the main thread, so what is shown always
 * comes from the table. The one subscription is dropped when the view is destroyed.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.studymetro.attendee.R
import com.zoho.backstage.model.EventData
import com.zoho.backstage.model.onAir.DirectChats
import com.zoho.backstage.room.BackstageDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The chats sheet's page of the user's direct chats in the event: the stored ones at once, then
 * the server's list (stored as it arrives). Tapping one asks the sheet ([GlobalEventHolder.chatStatusListener])
 * to open the chat with that member.
 */
class DirectChatFragment : Fragment() {

    /**
     * Cleared in onDestroyView so a late server reply never redraws into a view that no longer
     * exists.
     */
    private val disposables = CompositeDisposable()
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_direct_chat, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        list = view.findViewById<LinearLayout>(R.id.fragment_direct_chat_list)!!
        val dao = BackstageDatabase.getInstance().directChatDao()
        // Reads the table synchronously on the main thread, so the page is filled before any
        // network reply arrives.
        show(dao.getDirectChats())
        val event = EventData.getInstance()
        // doOnSuccess comes before observeOn, so the chats are written on the io thread. The empty
        // error handler leaves the stored list on screen when the fetch fails.
        disposables.add(
            ApiClientProvider.api.getAllDirectChats(event.portalId, event.eventId, UserSession.getAuthToken())
                .subscribeOn(Schedulers.io())
                .doOnSuccess { DirectChatsSender(event.portalId, event.eventId, dao).invoke(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(dao.getDirectChats()) }, { })
        )
    }

    private fun show(chats: List<DirectChats>) {
        // Clears the earlier rows so each redraw replaces the list instead of adding to it.
        list.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        for (chat in chats) {
            val row = inflater.inflate(R.layout.item_chats, list, false)
            // A chat with no chatWith value shows an empty name.
            row.findViewById<TextView>(R.id.item_chats_name_tv)!!.text = chat.chatWith.orEmpty()
            // The listener is read at tap time, so a tap does nothing while no sheet is
            // registered.
            row.setOnClickListener { GlobalEventHolder.chatStatusListener?.showMessage(chat.chatWith) }
            list.addView(row)
        }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
