package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/**
 * The body of a task request to the media server (e.g. DETERMINE_MEDIASERVER): the service and
 * room it is for, what is asked ([spec]) and who asks ([client]). [build] gives it as JSON:
 * {"serviceId", "roomId", "spec": {"version", "config": {"task": {"event"}, "endpoint": {"name",
 * "type"}, "response": {"options": {"fields"}}}}, "client": {...}}.
 */
class ServerRequest(
    val serviceId: String,
    val roomId: String?,
    val spec: ServerSpec,
    val client: ClientInfo,
) {
    fun build(): String = buildJsonObject {
        put("serviceId", serviceId)
        put("roomId", roomId)
        put("spec", spec.toJson())
        put("client", client.toJson())
    }.toString()
}

/** What a task request asks: the client's protocol [version] and the task's [config]. */
class ServerSpec(val version: Int, val config: RequestConfig) {
    fun toJson(): JsonObject = buildJsonObject {
        put("version", version)
        put("config", config.toJson())
    }
}

/** The task of a request ([taskConfig]), the endpoint that serves it and what to answer. */
class RequestConfig(
    val taskConfig: TaskInfo,
    val endpoint: EndpointConfig,
    val response: ResponseConfig,
) {
    fun toJson(): JsonObject = buildJsonObject {
        putJsonObject("task") { put("event", taskConfig.taskEvent.event) }
        putJsonObject("endpoint") {
            put("name", endpoint.endpoint.name)
            put("type", endpoint.endpoint.type)
        }
        putJsonObject("response") {
            putJsonObject("options") { put("fields", response.options.fields) }
        }
    }
}

/** The task a request asks for. */
class TaskInfo(val taskEvent: TaskEvent)

/** The endpoint a task request is served by. */
class EndpointConfig(val endpoint: Endpoint)

/** An endpoint of the media server: its [name] and [type] (e.g. "SERVER"). */
class Endpoint(val name: String, val type: String)

/** What the answer to a task request holds. */
class ResponseConfig(val options: ResponseOptions)

/** Which [fields] of the answer are wanted; null wants all. */
class ResponseOptions(val fields: String?)
