package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Holds the views of one member's card in the session screen's list. */
class SessionCardViewHolder(val binding: ItemSessionCardBinding) : RecyclerView.ViewHolder(binding.root)
