package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.backstageandroid.commons.customform.FieldValue
import com.zoho.eventz.proto.form.CustomForm
import com.zoho.eventz.proto.form.FormField
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts between a custom form's saved answers as the server keeps them (form data: field id
 * to a string, number, boolean or list of option values) and the widget's [FieldValue] map.
 */
object CfwUtilities {

    /**
     * The saved answers in [data] for the fields of [form], by field id in the form's order, each
     * as the [FieldValue] kind of its field; fields without an answer are left out.
     */
    @JvmStatic
    fun getFieldValueMapFrom(form: CustomForm, data: JsonObject): LinkedHashMap<String, FieldValue> {
        val values = LinkedHashMap<String, FieldValue>()
        for (item in form.items) {
            val field = item.field ?: continue
            val id = field.id ?: continue
            val json = data.get(id) ?: continue
            if (json.isJsonNull) continue
            val value = toFieldValue(field, json) ?: continue
            values[id] = value
        }
        return values
    }

    private fun toFieldValue(field: FormField, json: JsonElement): FieldValue? = when {
        field.text != null -> FieldValue.Text(text(json))
        field.textArea != null -> FieldValue.TextArea(text(json))
        field.date != null -> text(json).toLongOrNull()?.let { FieldValue.Date(it) }
        field.number != null -> FieldValue.Number(text(json))
        field.checkbox != null -> FieldValue.DecisionBox(text(json).toBoolean())
        field.rating != null -> text(json).toDoubleOrNull()?.let { FieldValue.Rating(it.toInt()) }
        field.select != null -> when (field.select.fieldType ?: FormField.SelectField.DEFAULT_FIELDTYPE) {
            FormField.SelectField.SelectFieldType.CHECKBOX -> FieldValue.CheckboxGroup(list(json))
            FormField.SelectField.SelectFieldType.RADIO -> FieldValue.Radio(list(json).firstOrNull())
            else -> if (field.select.multiple ?: FormField.SelectField.DEFAULT_MULTIPLE) {
                FieldValue.MultiSelect(list(json))
            } else {
                FieldValue.DropDown(list(json).firstOrNull() ?: "")
            }
        }
        else -> null
    }

    private fun text(json: JsonElement): String =
        if (json.isJsonPrimitive) json.asString else json.toString()

    private fun list(json: JsonElement): List<String> =
        if (json.isJsonArray) json.asJsonArray.map { text(it) } else listOf(text(json))

    /**
     * The answers as the server's form data: text, numbers and single choices as strings, a
     * date as epoch milliseconds, a box as a boolean, a rating as a number and several choices
     * as an array.
     */
    @JvmStatic
    fun toFormData(values: Map<String, FieldValue>): JSONObject {
        val formData = JSONObject()
        for ((id, value) in values) {
            val json: Any? = when (value) {
                is FieldValue.Text -> value.value
                is FieldValue.TextArea -> value.value
                is FieldValue.Number -> value.value
                is FieldValue.Date -> value.value
                is FieldValue.DropDown -> value.value
                is FieldValue.Radio -> value.value
                is FieldValue.DecisionBox -> value.value
                is FieldValue.Rating -> value.value
                is FieldValue.MultiSelect -> JSONArray(value.value ?: emptyList<String>())
                is FieldValue.CheckboxGroup -> JSONArray(value.value ?: emptyList<String>())
                else -> null
            }
            formData.put(id, json ?: JSONObject.NULL)
        }
        return formData
    }
}
