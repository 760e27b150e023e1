@file:JvmName("RequestBodies")

package unnamed

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

/**
 * This JSON object as a request body (application/json), for BackstageApi's @Body RequestBody
 * parameters.
 */
fun JSONObject.toRequestBody(): RequestBody = toString().toRequestBody(JSON_MEDIA_TYPE)

/**
 * This response body read as text (UTF-8 unless it names another charset); Java callers use it
 * where [ResponseBody.string]'s IOException can't be declared.
 */
fun ResponseBody.readText(): String = string()
