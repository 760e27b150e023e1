package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.studymetro.attendee.R

/**
 * View binding for layout/compress_progress.xml, the dialog shown while a picked photo is prepared
 * for cropping: a status text and a close icon that cancels the preparation.
 */
class CompressProgressBinding private constructor(
    private val rootView: View,
    @JvmField val statusTv: TextView,
    @JvmField val closeIcon: ImageView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CompressProgressBinding {
            val root = inflater.inflate(R.layout.compress_progress, null, false)
            return CompressProgressBinding(root, root.findViewById<TextView>(R.id.status_tv)!!, root.findViewById<ImageView>(R.id.close_icon)!!)
        }
    }
}
