package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The empty-state picture of a list screen; [setData] gives it the icon to show. */
class PlaceholderImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** Shows [data]'s icon. */
    fun setData(data: PlaceholderData) {
        setImageDrawable(data.icon)
    }
}
