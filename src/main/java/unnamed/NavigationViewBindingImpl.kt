package unnamed

import android.view.View
import androidx.databinding.DataBindingComponent

/**
 * The full binding of layout navigation_view for an [EventHeaderViewModel]: the time-zone and
 * language rows' texts, the language row shown only when the site has more than one language.
 * DataBinderMapperImpl builds it in place of [NavigationViewBinding].
 */
class NavigationViewBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    NavigationViewBinding(bindingComponent, root) {

    private var dirty = true

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        viewModel = value as EventHeaderViewModel?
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
        val model = viewModel as EventHeaderViewModel? ?: return
        updateRegistration(0, model.timeZoneText)
        updateRegistration(1, model.languageText)
        timeZoneView.text = model.timeZoneText.get()
        languageView.text = model.languageText.get()
        languageView.visibility = if (model.hasMultipleLanguages) View.VISIBLE else View.GONE
    }
}
