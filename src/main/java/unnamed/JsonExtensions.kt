@file:JvmName("JsonExtensions")

package unnamed

import org.json.JSONException
import org.json.JSONObject

/** Parses this text as a JSON object; throws org.json.JSONException when it is not one. */
fun String.toJSONObject(): JSONObject = JSONObject(this)

/** Parses this text as a JSON object; null when it is not one. */
fun String.toJsonOrNull(): JSONObject? = try {
    JSONObject(this)
} catch (e: JSONException) {
    null
}

/** Reads this JSON text as a [T] with the app's Gson; null for an empty text. */
inline fun <reified T> String.fromJson(): T? = GsonProvider.getGson().fromJson(this, T::class.java)
