package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

/** The drawable at the end of the text (right in left-to-right text), or null. */
val TextView.compoundDrawable: Drawable?
    get() = compoundDrawablesRelative[2] ?: compoundDrawables[2]

/**
 * Runs [callback] when the drawable at the end of the text is tapped; other touches go to the text
 * field as before.
 */
@SuppressLint("ClickableViewAccessibility")
fun TextView.setDrawableClickCallback(callback: () -> Unit) {
    setOnTouchListener { view, event ->
        val drawable = (view as TextView).compoundDrawable
        if (drawable != null && event.action == MotionEvent.ACTION_UP &&
                event.x >= view.width - view.paddingRight - drawable.bounds.width()) {
            callback()
            true
        } else {
            false
        }
    }
}

/** Runs [block] with the position, view and id of each item the user selects. */
fun AdapterView<*>.onItemSelected(block: (position: Int, view: View?, id: Long) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            block(position, view, id)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
