package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.studymetro.attendee.R
import com.zoho.backstage.model.onAir.Documents
import com.zoho.backstage.model.onAir.HandoutResponse

/**
 * Fills [container] with one row per session handout: each handout's event resource names the
 * document (looked up among the stored handout documents) whose row is shown. A tap on a row
 * goes to [listener]. Handouts whose document is not stored get no row.
 */
class ItemHandouts(
    private val listener: ClickListener,
    container: View,
    eventResources: List<HandoutResponse.EventResource>?,
    sessionHandouts: List<HandoutResponse.SessionHandout>?,
) : HandoutAdapter.ClickListener {

    /** Told which handout document was tapped. */
    interface ClickListener {
        fun onDocumentClick(document: Documents)
    }

    init {
        val layout = container as ViewGroup
        layout.removeAllViews()
        val inflater = LayoutInflater.from(layout.context)
        sessionHandouts.orEmpty().forEach { handout ->
            val documentId = eventResources?.find { it.id == handout.eventResource }?.document
            val document = NetworkTablesStore.handoutDocuments[documentId] ?: return@forEach
            val row = DataBindingUtil.inflate<ItemHandoutBinding>(inflater, R.layout.item_handout, layout, true)
            row.setVariable(0, HandoutViewHolder(layout.context, document, this))
            row.executePendingBindings()
        }
    }

    override fun onHandoutClick(documents: Documents) {
        listener.onDocumentClick(documents)
    }
}
