/*
 * Handles focus changes in one of two ways, picked by kind: kind 0 makes a presenter reapply its
 * current value, and any other kind restyles a form edit text's outlined background. For the edit
 * text, focus picks the focused or unfocused color. The matching stroke width and a fill built
 * from that color are then set on its shape drawable.
 */
package unnamed

import android.view.View
import com.google.android.material.shape.MaterialShapeDrawable
import com.zoho.backstageandroid.commons.views.CustomFormFieldEditText

class FocusChangeHandler(
    private val target: Any,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(
        view: View,
        hasFocus: Boolean,
    ) {
        when (kind) {
            0 -> {
                // The casts here and below throw ClassCastException if target does not match kind.
                val presenter = target as FocusPresenter
                presenter.applyValue(presenter.currentValue())
            }
            else -> {
                val editText = target as CustomFormFieldEditText
                val resolvedColor =
                    if (hasFocus) {
                        editText.focusedColor
                    } else {
                        editText.unfocusedColor
                    }

                val background = editText.background

                // The background must be a MaterialShapeDrawable, and the stroke is only reset
                // when its width differs from the wanted one.
                val shapeDrawable = (background as MaterialShapeDrawable).apply {
                    // This compares colors rather than hasFocus, so if both colors are equal the
                    // unfocused width is used even while focused.
                    if (resolvedColor == editText.unfocusedColor) {
                        if (strokeWidth !=
                            editText.unfocusedStrokeWidth
                        ) {
                            setStrokeWidth(editText.unfocusedStrokeWidth)
                        }
                    } else if (strokeWidth != editText.focusedStrokeWidth) {
                        setStrokeWidth(editText.focusedStrokeWidth)
                    }
                }
                shapeDrawable.fillColor = colorStateList(resolvedColor)
            }
        }
    }
}
