package unnamed

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The full binding of layout item_sub_nav_list for a [NavLinkViewModel]: the sub link's label in
 * its text colour, marked (primary colour) while its page is shown. DataBinderMapperImpl builds it
 * in place of [ItemSubNavListBinding].
 */
class ItemSubNavListBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ItemSubNavListBinding(bindingComponent, root) {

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
        navLabel.text = model.labelText.get()
        model.textColor.get()?.let { navLabel.setTextColor(it) }
        navLabel.setBackgroundColor(if (model.isSelected.get()) ColorResources.getColor("primaryColor") else 0)
    }
}
