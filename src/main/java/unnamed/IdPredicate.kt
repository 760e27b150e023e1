package unnamed

/**
 * Matches the final response (not the ACK) to the request written with client mapping id [id].
 */
class IdPredicate(private val id: Int) : (ChannelData) -> Boolean {
    override fun invoke(data: ChannelData): Boolean {
        val response = ChannelResponse.parse(data.text)
        return response.clientMappingId == id && response.status != ResponseStatus.ACK
    }
}
