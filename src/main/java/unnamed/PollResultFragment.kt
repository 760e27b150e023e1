package unnamed

import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.studymetro.attendee.R
import com.zoho.eventz.proto.form.CustomForm
import org.json.JSONObject

/**
 * A poll's results as a dialog. Its arguments are "pollId" and "pollResult", the results as the
 * server counts them (`{"results": {fieldId: {value: count}}}`); for each field, each value is
 * shown, by its option's text in the poll's form, with its share of the field's answers.
 */
class PollResultFragment : DialogFragment() {

    /** Called before [show]: the results are shown without a title bar. */
    fun initialize() {
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_poll_result, container, false)
        val list = root.findViewById<LinearLayout>(R.id.fragment_poll_result_list)!!
        val body = JSONObject(requireArguments().getString("pollResult") ?: "{}")
        val results = body.optJSONObject("results") ?: JSONObject()
        val texts = optionTexts(requireArguments().getString("pollId"))
        for (field in results.keys()) {
            val counts = results.getJSONObject(field)
            val total = counts.keys().asSequence().sumOf { counts.getInt(it) }
            for (value in counts.keys()) {
                val count = counts.getInt(value)
                val percent = if (total == 0) 0 else count * 100 / total
                val row = inflater.inflate(R.layout.item_poll_result, list, false)
                row.findViewById<TextView>(R.id.item_poll_result_label_tv)!!.text = "${texts[field]?.get(value) ?: value}  $count ($percent%)"
                row.findViewById<ProgressBar>(R.id.item_poll_result_pb)!!.progress = percent
                list.addView(row)
            }
        }
        return root
    }

    /** The options' texts of the held poll [pollId] as its form shows them, by field id and value. */
    private fun optionTexts(pollId: String?): Map<String?, Map<String?, String>> {
        val form = NetworkTablesStore.polls.find { it.id == pollId }?.formBytesString ?: return emptyMap()
        return CustomForm.ADAPTER.decode(Base64.decode(form, 0)).items.mapNotNull { it.field }.associate { field ->
            field.id to field.select?.values?.values.orEmpty().associate { it.value to RadioOptionItem(it, false, null).text }
        }
    }
}
