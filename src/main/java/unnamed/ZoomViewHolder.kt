package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The holder of one page view in the PDF viewer's list. */
class ZoomViewHolder(view: View) : RecyclerView.ViewHolder(view)
