package unnamed

import com.zoho.backstage.model.onAir.Msg

/** Orders chat messages by the time they were sent, oldest first; a message without a time comes first. */
class ChatMessageComparator : Comparator<Msg> {
    override fun compare(first: Msg, second: Msg): Int =
        compareValues(first.time?.toLongOrNull(), second.time?.toLongOrNull())
}
