package unnamed

import com.google.gson.JsonObject
import com.zoho.eventz.proto.form.CustomForm
import com.zoho.eventz.proto.form.FieldReference

/** Fills a custom form's fields from saved answers. */
object Defaults {
    /** The ids of the event form's built-in fields by their preset reference (set when the form formats arrive). */
    @JvmField
    var builtInFieldMap: Map<FieldReference.PresetReference, String> = emptyMap()

    /**
     * The saved answers ([formDatas], field id to value) of the fields that [form] has, by field
     * id in the form's order; a value that is not a plain string or number is kept as JSON text.
     */
    @JvmStatic
    fun mapValues(form: CustomForm, formDatas: JsonObject): LinkedHashMap<String, String> {
        val values = LinkedHashMap<String, String>()
        for (item in form.items) {
            val id = item.field?.id ?: continue
            val value = formDatas.get(id) ?: continue
            if (value.isJsonNull) continue
            values[id] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        return values
    }
}
