package unnamed;

/**
 * Observes the chats of one chat type on a {@link ChatClient}. Every event has an empty default, so
 * an observer overrides only those it needs.
 */
public interface ChatObserver {
    default void onChatCreated() {
    }

    /** One chat message: chat id, sender id and name, the message, its ids and time. */
    default void onMessages(String chid, String sender, String dname, Object msg, String msgid, String msguid,
            String time, boolean nc, String addinfo) {
    }

    default void onMessageRead() {
    }

    default void onAgentJoined() {
    }

    default void onAgentLeft() {
    }

    default void onChatUpdated() {
    }

    default void onChatModified() {
    }

    default void onUserJoined() {
    }

    default void onUserLeft() {
    }

    default void onChatDetails() {
    }

    default void onChatTitleChanged() {
    }

    default void onMessageDeleted() {
    }

    default void onMessageEdited() {
    }

    default void onMessageReacted() {
    }
}
