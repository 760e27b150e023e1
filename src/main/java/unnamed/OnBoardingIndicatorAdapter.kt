/*
 * Shows the onboarding page indicator, with one ImageView for each entry in the
 * on_boarding_indicators array. Only the item at selectedPosition shows its own drawable, and
 * every other item shows the empty indicator.
 */
package unnamed

import android.widget.ImageView
import com.studymetro.attendee.R

class OnBoardingIndicatorAdapter : RecyclerAdapterBase() {

    /**
     * This is a plain field, so changing it does not rebind anything; views update only when they
     * are bound again.
     */
    var selectedPosition = 0

    /**
     * Resource ids are read once, when the adapter is built, and an entry that is not a resource
     * gives -1. The typed array is recycled once the list is built.
     */
    private val indicatorIds = GsonProvider.getContext().resources.obtainTypedArray(R.array.on_boarding_indicators).run {
        (0 until length()).map { index ->
            getResourceId(index, -1)
        }.also {
            recycle()
        }
    }

    override fun onViewRecycled(holder: BindingViewHolder) {
        (holder.binding.root as ImageView).setOnClickListener(null)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.run {
            val resId = if (position == selectedPosition) indicatorIds[position] else R.drawable.onboarding_page_indicator_empty
            (binding.root as ImageView).setImageResource(resId)
        }
    }

    override fun getItemCount() = indicatorIds.size

    override fun getLayoutId(position: Int) = R.layout.onboarding_page_indicator

    override fun getItem(position: Int): Any? = null

}
