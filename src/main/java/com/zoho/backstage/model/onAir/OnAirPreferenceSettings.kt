package com.zoho.backstage.model.onAir

import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * What the live rooms of the event offer (chat, polls, the participant list, direct chat between
 * attendees), from the event's conference settings and site engagement settings. A lounge table
 * may narrow chat and polls to its own support while the user sits at it; [setOnAirSettings] puts
 * the event's settings back.
 *
 * The server sends the settings as Base64 protobuf messages whose definitions are not in this
 * tree, so only a settings text that is a JSON object is read; a flag that a text does not carry
 * keeps its value (rooms offer chat, polls and participants by default; direct chat only when the
 * site enables it).
 */
object OnAirPreferenceSettings {
    var allowChat: Boolean = true
    var allowPolls: Boolean = true
    var allowParticipant: Boolean = true

    @get:JvmName("getIsDirectChatEnabled")
    @set:JvmName("setIsDirectChatEnabled")
    var isDirectChatEnabled: Boolean = false

    private var confSettings: String? = null
    private var siteEngagement: String? = null

    /** Takes the event's conference settings (chat, polls, participants). */
    @JvmStatic
    fun updateConfSettings(confProtoStr: String?) {
        confSettings = confProtoStr
        val json = parse(confProtoStr) ?: return
        allowChat = flag(json, "allowChat", allowChat)
        allowPolls = flag(json, "allowPolls", allowPolls)
        allowParticipant = flag(json, "allowParticipant", allowParticipant)
    }

    /** Takes the event's site engagement settings (direct chat). */
    @JvmStatic
    fun updateSiteEngagement(siteEngagementProtoStr: String?) {
        siteEngagement = siteEngagementProtoStr
        val json = parse(siteEngagementProtoStr) ?: return
        isDirectChatEnabled = flag(json, "allowDirectChat", isDirectChatEnabled)
    }

    /** Applies the event's last settings again, dropping what a lounge table narrowed. */
    @JvmStatic
    fun setOnAirSettings() {
        allowChat = true
        allowPolls = true
        allowParticipant = true
        updateConfSettings(confSettings)
        updateSiteEngagement(siteEngagement)
    }

    private fun parse(text: String?): JsonObject? {
        if (text.isNullOrBlank()) {
            return null
        }
        return try {
            JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: RuntimeException) {
            null
        }
    }

    private fun flag(json: JsonObject, name: String, current: Boolean): Boolean {
        val value = json.get(name)
        return if (value != null && value.isJsonPrimitive) value.asBoolean else current
    }
}
