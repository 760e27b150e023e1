package unnamed

import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * A single-choice list (such as the meeting lengths in minutes) shown as radio rows: [items] are
 * the choices, [currentPosition] holds the picked row (-1 while none is), [label] gives a row's
 * text and [onPick] hears each pick.
 */
class OptionAdapter(
    @JvmField val items: List<String>,
    private val currentPosition: Ref.IntRef,
    private val label: (String) -> String,
    private val onPick: (Int) -> Unit,
) : RecyclerView.Adapter<OptionAdapter.Row>() {

    /** One choice's radio row. */
    class Row(val option: RadioButton) : RecyclerView.ViewHolder(option)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val option = RadioButton(parent.context)
        option.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(option)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.option.text = label(items[position])
        holder.option.isChecked = position == currentPosition.element
        holder.option.setOnClickListener {
            val previous = currentPosition.element
            currentPosition.element = holder.bindingAdapterPosition
            if (previous >= 0) {
                notifyItemChanged(previous)
            }
            notifyItemChanged(currentPosition.element)
            onPick(currentPosition.element)
        }
    }

    override fun getItemCount(): Int = items.size
}
