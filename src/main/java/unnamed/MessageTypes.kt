package unnamed

/**
 * The WMS message-type table: [code] turns the symbolic type a [ChatClient] asks for into the
 * `mtype` number carried on the wire.
 *
 * The numbers are chosen here (the recovered code names only the symbolic types): each type is sent
 * as its own index, 1 to 21. They keep clear of the fixed codes that ChatClient tests literally
 * (0 handshake, -1 reconnect, -3/-4 session end, -5 stop, -11 ready, -25 host switch, 250 to 253
 * ignored). The stand-in server (stubs.backend.Wms) uses the same numbers.
 *
 * 1 product notification, 2 raw, 3 product message, 4 chat created, 5 chat messages, 6 agent
 * joined/left, 7 chat updated, 8 chat modified, 9 chat details, 10 title changed, 11 read receipts,
 * 12 user joined, 13 user left, 14 info, 15 and 16 counts, 17 custom, 18 presence, 19 message
 * deleted, 20 message edited, 21 message reacted.
 */
object MessageTypes {
    private val CODES = IntArray(22) { it }

    /** The chat type (`ctype`) of event channel chats, under which chat observers register. */
    const val CHANNEL_CHAT = 1

    @JvmStatic
    fun code(type: Int): Int = CODES[type]
}
