/*
 * Callbacks for when a chat starts, when it ends, and for each batch of received messages.
 */
package unnamed;

import com.zoho.backstage.model.onAir.Msg;

import java.util.List;

public interface ChatListener {
    void onChatEnded();

    void onChatStarted();

    void onMessagesReceived(List<Msg> list);
}
