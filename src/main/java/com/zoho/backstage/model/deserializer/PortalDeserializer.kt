package com.zoho.backstage.model.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zoho.backstage.model.networkResponse.Meta
import com.zoho.backstage.model.networkResponse.PortalResponse
import java.lang.reflect.Type

/**
 * Reads a [PortalResponse] from the portal's events meta JSON; a missing or null "meta" gives a
 * response without meta.
 */
class PortalDeserializer : JsonDeserializer<PortalResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PortalResponse {
        val meta = json.takeIf { it.isJsonObject }?.asJsonObject?.get("meta")
            ?.takeUnless { it.isJsonNull }
            ?.let { context.deserialize<Meta>(it, Meta::class.java) }
        return PortalResponse(meta)
    }
}
