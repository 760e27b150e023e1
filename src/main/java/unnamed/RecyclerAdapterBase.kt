package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are data-binding layouts: each row's view type is its layout id
 * ([getLayoutId]), the row's binding is inflated from it, and [onBind] fills it in.
 */
abstract class RecyclerAdapterBase : RecyclerView.Adapter<BindingViewHolder>() {

    /** The item shown at the position, or null when the row keeps no item. */
    abstract fun getItem(position: Int): Any?

    /** The layout of the row at the position. */
    abstract fun getLayoutId(position: Int): Int

    /** Fills in the row's binding; by default nothing beyond the layout. */
    open fun onBind(h: BindingViewHolder, position: Int) {}

    override fun getItemViewType(position: Int): Int = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false,
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        onBind(holder, position)
        holder.binding.executePendingBindings()
    }
}
