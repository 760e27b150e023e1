/*
 * Observes a settings list and hands it to the activity's recycler view adapter, putting
 * AccountSettingsItem first when addFirstItem is set, then redraws the whole list.
 */
package unnamed

import androidx.lifecycle.Observer
import com.zoho.backstage.appSettings.AppSettingsActivity

class AppSettingsListCallback(private val addFirstItem: Boolean, private val activity: AppSettingsActivity) :
    Observer<List<SettingsItem>> {
    override fun onChanged(list: List<SettingsItem>) {
        val observedList = if (addFirstItem) {
            // The copy leaves the observed list unchanged; for example, [A, B] becomes
            // [AccountSettingsItem, A, B].
            val listWithFirstItem = list.toMutableList()
            listWithFirstItem.add(0, AccountSettingsItem)
            listWithFirstItem
        } else {
            list
        }
        activity.isFirstLoad = false
        // The adapter must be a SettingsAdapter, or the cast throws.
        val recyclerViewAdapter = activity.binding.recyclerView.adapter
        (recyclerViewAdapter as SettingsAdapter).items = observedList
        // The whole list is redrawn because the items are replaced at once, with no diffing.
        recyclerViewAdapter.notifyDataSetChanged()
    }
}
