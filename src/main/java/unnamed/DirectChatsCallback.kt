/*
 * Stores a response's direct chats in the database, then tells the listener the chat started.
 */
package unnamed

import com.zoho.backstage.model.onAir.CreateDirectChatResponse
import com.zoho.backstage.room.BackstageDatabase

internal class DirectChatsCallback(private val listener: ChatListener) :
    Function1<CreateDirectChatResponse, Unit> {
    override fun invoke(p1: CreateDirectChatResponse) {
        EventRepository.OnAirActions.run {
            // A null directChats list throws here, so the listener is never called.
            BackstageDatabase.getInstance().directChatDao().insert(p1.directChats!!)
            listener.onChatStarted()
        }
    }
}
