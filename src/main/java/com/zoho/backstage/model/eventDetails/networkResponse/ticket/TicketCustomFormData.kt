package com.zoho.backstage.model.eventDetails.networkResponse.ticket

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.eventz.proto.community.LocalizedString
import com.zoho.eventz.proto.form.CustomForm
import com.zoho.eventz.proto.form.FormField
import java.util.Locale

/**
 * One answered field of an attendee's registration form, as My Leads lists it: the field's
 * title and the answer as text (null when the attendee left it empty).
 */
data class TicketCustomFormData(
    val title: String,
    val value: String? = null
)

/**
 * Pairs each field of [customForm] with the attendee's answer in [formData] (keyed by the field's
 * id, or by its user-defined name), in the form's item order. Choice answers are shown by their
 * option labels; several answers are joined with ", ".
 */
fun toTicketCustomFormDataList(customForm: CustomForm, formData: JsonObject?): ArrayList<TicketCustomFormData> {
    val result = ArrayList<TicketCustomFormData>()
    for (item in customForm.items) {
        val field = item.field ?: continue
        val answer = formData?.get(field.id) ?: field.userDefinedFieldName?.let { formData?.get(it) }
        val title = field.title?.text() ?: field.label?.text() ?: field.userDefinedFieldName ?: continue
        result.add(TicketCustomFormData(title, answer?.let { answerText(field, it) }))
    }
    return result
}

private fun answerText(field: FormField, answer: JsonElement): String? {
    if (answer.isJsonNull) return null
    val values = if (answer.isJsonArray) answer.asJsonArray.map { it.toText() } else listOf(answer.toText())
    val options = field.select?.values?.values.orEmpty()
    return values.map { value ->
        options.firstOrNull { it.value == value }?.text?.text() ?: value
    }.filter { it.isNotEmpty() }.joinToString(", ").ifEmpty { null }
}

private fun JsonElement.toText(): String =
    if (isJsonPrimitive) asString else if (isJsonNull) "" else toString()

/** The value for the device's language, else the first non-blank one. */
private fun LocalizedString.text(): String? {
    val language = Locale.getDefault().language
    return localeValues.firstOrNull { it.languageId == language && !it.value.isNullOrBlank() }?.value
        ?: localeValues.firstOrNull { !it.value.isNullOrBlank() }?.value
}
