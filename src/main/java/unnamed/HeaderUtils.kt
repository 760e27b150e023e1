@file:JvmName("HeaderUtils")

package unnamed

/**
 * The headers of the conference's HTTP requests to the media server, as name, value, name, value
 * …: the service id, the user's media token and Accept.
 */
fun buildHeaders(config: MediatorConfig): Array<String> = arrayOf(
    "serviceId", config.service.id,
    "userToken", config.user.token.orEmpty(),
    "Accept", "*/*",
)
