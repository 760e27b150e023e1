/*
 * refresh reads the profile for the portal and event and rebuilds rows, which getItemCount and
 * onBindViewHolder read. Attaching to a RecyclerView gives it a vertical list layout if it has
 * none, registers the window-focus listener and refreshes once. Detaching removes that listener
 * again, so each attach must be matched by a detach or the listener keeps refreshing a list that
 * is no longer shown.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.room.BackstageDatabase
import com.zoho.backstage.room.entities.userDeails.userProfile.UserProfileEntity

/**
 * The account settings list: the signed-in user's stored profile in event [eventId] of portal
 * [portalId], one row (label and value) a filled-in field. It reads the profile again whenever its
 * screen comes back to the front, so edits made meanwhile show.
 */
class SessionAdapter(
    private val eventId: String?,
    private val portalId: String?,
) : RecyclerView.Adapter<SessionAdapter.RowHolder>() {

    /**
     * Label and value per row, in the fixed field order of rowsOf; refresh replaces the whole list
     * and never changes it in place.
     */
    private var rows: List<Pair<String, String>> = emptyList()

    /**
     * Only gaining focus rereads the profile, so a window coming back to the front shows fresh
     * values; losing focus leaves the rows as they are.
     */
    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (hasFocus) refresh()
    }

    /** Reads the stored profile and shows its fields. */
    fun refresh() {
        val dao = BackstageDatabase.getInstance().userProfileDao()
        rows = rowsOf(UserProfileHelper.getUserProfile(portalId, eventId, dao))
        // Any row may have changed or vanished, so the whole list is redrawn rather than single
        // items.
        notifyDataSetChanged()
    }

    private fun rowsOf(profile: UserProfileEntity?): List<Pair<String, String>> {
        if (profile == null) return emptyList()
        // Null or blank values are dropped before the map, so value!! cannot fail there; a key
        // with no entry in LanguageStrings is shown as the key itself, e.g. "lbl.skills".
        return listOf(
            "lbl.name" to profile.fullName,
            "lbl.email" to profile.email,
            "lbl.designation" to profile.designation,
            "lbl.organization" to profile.company,
            "lbl.phone" to profile.telephone,
            "lbl.alternate.phone" to profile.alternateTelephone,
            "lbl.address" to profile.address,
            "lbl.description" to profile.description,
            "lbl.skills" to profile.skills,
        ).filter { !it.second.isNullOrBlank() }
            .map { (key, value) -> (LanguageStrings[key] ?: key) to value!! }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
        refresh()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
    }

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 16dp converted to pixels, e.g. 32 px at density 2.0, which gives each row 32 px at the
        // sides and 16 px above and below.
        val padding = (16 * parent.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding / 2, padding, padding / 2)
        val label = TextView(parent.context)
        val value = TextView(parent.context)
        row.addView(label)
        row.addView(value)
        return RowHolder(row, label, value)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val (label, value) = rows[position]
        holder.label.text = label
        holder.value.text = value
    }

    /** One row: the field's label above its value. */
    class RowHolder(root: LinearLayout, val label: TextView, val value: TextView) : RecyclerView.ViewHolder(root)
}
