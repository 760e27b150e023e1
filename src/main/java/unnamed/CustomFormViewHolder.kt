package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of the feedback dialog's form list: one custom form, held by its binding. */
class CustomFormViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
