package unnamed

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The full binding of layout nav_list_item for a [NavLinkViewModel]: the link's label in its text
 * colour with the chevron of a link that has sub links, the row marked (primary colour) while its
 * page is shown, and the sub-link list open while the row is expanded. DataBinderMapperImpl builds
 * it in place of [NavListItemBinding].
 */
class NavListItemBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    NavListItemBinding(bindingComponent, root) {

    private var dirty = true

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        viewModel = value as NavLinkViewModel?
        invalidateAll()
        return true
    }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val model = viewModel as NavLinkViewModel? ?: return
        updateRegistration(0, model.labelText)
        updateRegistration(1, model.textColor)
        updateRegistration(2, model.isSelected)
        updateRegistration(3, model.isExpanded)
        updateRegistration(4, model.hasSubLinks)
        updateRegistration(5, model.chevronIcon)
        navLabel.text = model.labelText.get()
        model.textColor.get()?.let { navLabel.setTextColor(it) }
        navLabel.setCompoundDrawablesWithIntrinsicBounds(
            null, null, if (model.hasSubLinks.get()) model.chevronIcon.get() else null, null
        )
        navLabel.setBackgroundColor(if (model.isSelected.get()) ColorResources.getColor("primaryColor") else 0)
        subLinkList.visibility = if (model.isExpanded.get()) View.VISIBLE else View.GONE
    }
}
