/*
 * Binds one custom-form widget per CustomFormFormat and remembers, per form id, both the format
 * shown and the values entered. On bind, it looks up saved feedback in NetworkTablesStore as the
 * form's starting data. While fieldErrorMap is empty, it rebuilds each form so that country
 * drop-downs list every known country, and turns the data into field values. Once errors are set,
 * binding instead reuses the cached values and passes each form's errors. Each widget reports
 * edits through onCustomFormValueChanged, which updates the same two maps.
 */
package unnamed

import com.google.gson.JsonObject

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.ItemCustomFormBinding
import com.zoho.backstageandroid.commons.customform.FieldValue
import com.zoho.backstageandroid.commons.customform.FormChangeListener
import com.zoho.eventz.proto.community.LocaleValue
import com.zoho.eventz.proto.community.LocalizedString
import com.zoho.eventz.proto.form.CustomForm
import com.zoho.eventz.proto.form.CustomFormFormat
import com.zoho.eventz.proto.form.FieldReference
import com.zoho.eventz.proto.form.FormField
import com.zoho.eventz.proto.form.FormItem
import java.util.Locale

class CustomFormAdapter(
    private val context: Context,
    @JvmField var customFormFormats: List<CustomFormFormat?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), FormChangeListener {

    /**
     * Holds the forms as last bound or reported, keyed by form id; LinkedHashMap keeps insertion
     * order.
     */
    private var customFormFormatsById = LinkedHashMap<String, CustomFormFormat>()
    /**
     * Holds field values per form id; they are filled on bind and overwritten by each edit the
     * widget reports.
     */
    var customFormValuesById = LinkedHashMap<String, Map<String, FieldValue>>()
    /**
     * Holds field errors per form id; while this map is empty, binding rebuilds forms and their
     * values from the stored feedback.
     */
    @JvmField var fieldErrorMap: Map<String, Map<String, String>> = linkedMapOf()
    /**
     * Captured once when the adapter is built; onBindViewHolder requires it to be non-null, or the
     * !! there throws.
     */
    private val sessionFeedbacks = NetworkTablesStore.sessionFeedbacks

    override fun onCustomFormValueChanged(
        customFormValueMap: Map<String, FieldValue>,
        format: CustomFormFormat?
    ) {
        // A null format is ignored, so nothing is stored.
        format?.let {
            customFormValuesById[it.customForm.id] = customFormValueMap
            customFormFormatsById[it.customForm?.id ?: ""] = it
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null entry at this position throws.
        val customForm = customFormFormats[position]!!
        val binding = (holder as CustomFormViewHolder).binding
        val cfw = (binding as ItemCustomFormBinding).itemCustomFormCfw
        // Form type 3 is matched to the current session's feedback, and any other type to the
        // speaker feedback whose sessionSpeaker equals the form id. A failed size check or no
        // match gives an empty JsonObject. For example, at position 2, two session feedbacks fail
        // size > 2, so the form starts empty, while two speaker feedbacks pass size >= 2.
        val data = if (customForm.formType != 3) {
            val matchingSpeaker = sessionFeedbacks?.sessionSpeakerFeedbacks!!.takeIf { it.isNotEmpty() && it.size >= position }?.firstOrNull { it.sessionSpeaker == customForm.customForm.id }
            matchingSpeaker?.formData ?: JsonObject()
        } else {
            val matchingSession = sessionFeedbacks?.sessionFeedbacks!!.takeIf { it.isNotEmpty() && it.size > position }?.firstOrNull { it.session == UserSession.getSessionId() }
            matchingSession?.formData ?: JsonObject()
        }
        // Set first so the widget has a format on the error path as well, where it is not
        // replaced.
        cfw.customForm = customForm
        if (fieldErrorMap.isEmpty()) {
            // Country drop-downs are rebuilt with the known country list as their options
            val formItems = ArrayList<FormItem>()
            for (item in customForm.customForm.items) {
                if (item.field?.select?.fieldType == FormField.SelectField.SelectFieldType.DROP_DOWN) {
                    val valuePairs = ArrayList<FormField.SelectField.ValuePair>()
                    // Defaults are only looked up when the field has some.
                    val hasDefaultValues = !item.field?.select?.defaultValues.isNullOrEmpty()
                    if (item.field?.fieldReference?.presetReference == FieldReference.PresetReference.COUNTRY) {
                        val selectedCodes = ArrayList<String>()
                        // Each country becomes a value pair whose text id is its index, whose
                        // English label is the country name and whose value is the country code.
                        // Defaults keep only codes found in the list: defaults [IN, XX] with XX
                        // unknown give selected [IN].
                        NetworkTablesStore.countries.forEachIndexed { index, country ->
                            val valuePairBuilder = FormField.SelectField.ValuePair.Builder()
                            val localeValueBuilder = LocaleValue.Builder()
                            localeValueBuilder.id = ""
                            localeValueBuilder.value = country.text
                            localeValueBuilder.languageId = Locale.ENGLISH.language
                            valuePairBuilder.text = LocalizedString(index.toString(), listOf(localeValueBuilder.build()))
                            valuePairBuilder.value = country.country_code
                            valuePairs.add(valuePairBuilder.build())
                            if (hasDefaultValues) {
                                if (item.field?.select?.defaultValues!!.contains(country.country_code)) {
                                    selectedCodes.add(country.country_code)
                                }
                            }
                        }
                        val valuePairsBuilder = FormField.SelectField.ValuePairs.Builder()
                        valuePairsBuilder.values(valuePairs)
                        val selectFieldBuilder = FormField.SelectField.Builder()
                        val select = item.field.select
                        selectFieldBuilder.binding = select.binding
                        selectFieldBuilder.fieldType = select.fieldType
                        selectFieldBuilder.multiple = select.multiple
                        selectFieldBuilder.maxSelectionCount = select.maxSelectionCount
                        selectFieldBuilder.minSelectionCount = select.minSelectionCount
                        // Selected and default values are both set to the matched codes, so the
                        // rebuilt field starts with its defaults chosen.
                        selectFieldBuilder.selectedValues = selectedCodes
                        selectFieldBuilder.defaultValues = selectedCodes
                        selectFieldBuilder.values(valuePairsBuilder.build())
                        // The rebuilt field and item carry over only the properties set here: id,
                        // user-defined name, title, field reference, the new select and the form
                        // group.
                        val fieldBuilder = FormField.Builder()
                        val field = item.field
                        fieldBuilder.id = field.id
                        fieldBuilder.userDefinedFieldName = field.userDefinedFieldName
                        fieldBuilder.title = field.title
                        fieldBuilder.fieldReference = field.fieldReference
                        fieldBuilder.select(selectFieldBuilder.build())
                        val itemBuilder = FormItem.Builder()
                        itemBuilder.field = fieldBuilder.build()
                        itemBuilder.formGroup = item.formGroup
                        formItems.add(itemBuilder.build())
                    } else {
                        formItems.add(item)
                    }
                } else {
                    // Fields that are not drop-downs are kept as they are.
                    formItems.add(item)
                }
            }
            // The form is rebuilt from items, id, title, subtitle, name, form type and format id;
            // nothing else on the original is copied.
            val customFormFormatBuilder = CustomFormFormat.Builder()
            val customFormBuilder = CustomForm.Builder()
            customFormBuilder.items = formItems
            val originalForm = customForm.customForm
            customFormBuilder.id = originalForm.id
            customFormBuilder.title = originalForm.title
            customFormBuilder.subTitle = originalForm.subTitle
            customFormBuilder.name = originalForm.name
            customFormFormatBuilder.customForm = customFormBuilder.build()
            customFormFormatBuilder.formType = customForm.formType
            customFormFormatBuilder.id = customForm.id
            val form = customFormFormatBuilder.build()
            // Starting values come from the rebuilt form and the feedback data, and are stored
            // under the form id so that the widget, later edits and error passes share them.
            customFormValuesById[form.customForm.id] = CfwUtilities.getFieldValueMapFrom(form.customForm, data)
            cfw.customFormValueMap = customFormValuesById[form.customForm.id]
            cfw.showLoader = false
            customFormFormatsById[form.customForm.id] = form
            cfw.customForm = form
        } else {
            // With errors present, no rebuild happens: the widget keeps the format set above and
            // gets the cached values, which hold the user's edits.
            cfw.fieldErrorMap = fieldErrorMap[customForm.customForm.id]
            cfw.customFormValueMap = customFormValuesById[customForm.customForm.id]
        }
        // Edits then flow back through onCustomFormValueChanged.
        cfw.customFormListener = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = android.view.LayoutInflater.from(context)
        val binding = ItemCustomFormBinding.inflate(layoutInflater, parent, false)
        return CustomFormViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // One row per entry, null entries included.
        return customFormFormats.size
    }

}
