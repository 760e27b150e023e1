package unnamed

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/**
 * The state set on an empty-state layout (onair_empty_state) in place of a list: its [icon],
 * whether the empty state is shown ([emptyVisible]) and the message it shows ([emptyMessage]).
 */
class ChatBindingState @JvmOverloads constructor(
    @JvmField val icon: Drawable?,
    @JvmField val emptyVisible: ObservableBoolean = ObservableBoolean(),
    @JvmField val emptyMessage: ObservableField<String> = ObservableField(),
)
