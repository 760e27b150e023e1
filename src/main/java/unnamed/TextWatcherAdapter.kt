package unnamed

import android.text.Editable
import android.text.TextWatcher

/** A [TextWatcher] that ignores every change; subclasses override the callbacks they need. */
abstract class TextWatcherAdapter : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
