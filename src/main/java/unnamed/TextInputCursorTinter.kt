/*
 * Tints a TextInputLayout's cursor and text-selection handles with the colour looked up under
 * "primaryColor", using reflection on private TextView and Editor fields. The TextView fields are
 * resolved once when the object initialises. The Editor fields are cached on the first call that
 * reaches an editor. Each drawable is loaded from a resource ID read off the TextView, given a
 * SRC_IN colour filter and written into the matching Editor field. On API 28 and above the cursor
 * goes into mDrawableForCursor as a one-element array; below that, it goes into mCursorDrawable as
 * a two-element array. Any exception silently ends the call, and steps already done stay applied.
 */
package unnamed

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field

internal object TextInputCursorTinter {

    /**
     * Null when this TextView class declares no such field, and then applyCursorTint returns at
     * the cursor-resource read.
     */
    private val cursorDrawableResField: Field? =
        findDeclaredField(TextView::class.java, "mCursorDrawableRes")?.apply { isAccessible = true }

    private val selectHandleLeftResField: Field? =
        findDeclaredField(TextView::class.java, "mTextSelectHandleLeftRes")?.apply { isAccessible = true }

    private val selectHandleRightResField: Field? =
        findDeclaredField(TextView::class.java, "mTextSelectHandleRightRes")?.apply { isAccessible = true }

    private val selectHandleResField: Field? =
        findDeclaredField(TextView::class.java, "mTextSelectHandleRes")?.apply { isAccessible = true }

    /**
     * Reads the TextView's Editor instance, whose class is then scanned by cacheFields.
     */
    private val editorField: Field? =
        findDeclaredField(TextView::class.java, "mEditor")?.apply { isAccessible = true }

    // Reflection cache for all Editor fields — populated lazily on first use per process
    private var fieldsLoaded = false
    /**
     * Each stays null if the Editor class has no field of that name, and setTintedDrawable then
     * skips that handle.
     */
    private var selectHandleLeftField: Field? = null
    private var selectHandleRightField: Field? = null
    private var selectHandleCenterField: Field? = null
    private var drawableForCursorField: Field? = null
    private var cursorDrawableField: Field? = null

    /**
     * fieldsLoaded is set after a single scan, so later calls reuse the first result even if they
     * pass a different editor class.
     */
    private fun cacheFields(editorClass: Class<*>) {
        if (fieldsLoaded) return
        for (f in editorClass.declaredFields) {
            when (f.name) {
                "mSelectHandleLeft" -> { f.isAccessible = true; selectHandleLeftField = f }
                "mSelectHandleRight" -> { f.isAccessible = true; selectHandleRightField = f }
                "mSelectHandleCenter" -> { f.isAccessible = true; selectHandleCenterField = f }
                "mDrawableForCursor" -> { f.isAccessible = true; drawableForCursorField = f }
                "mCursorDrawable" -> { f.isAccessible = true; cursorDrawableField = f }
            }
        }
        fieldsLoaded = true
    }

    private fun setTintedDrawable(context: Context, editor: Any, field: Field?, drawableRes: Int?, color: Int) {
        // A missing Editor field or resource ID leaves that slot untouched. A null drawable from
        // getDrawable is still written, which sets the field to null.
        if (field == null || drawableRes == null) return
        field.set(editor, ContextCompat.getDrawable(context, drawableRes)?.apply {
            setColorFilter(color, PorterDuff.Mode.SRC_IN)
        })
    }

    fun applyCursorTint(textInputLayout: TextInputLayout) {
        try {
            // The colour is fetched before any reflection, so a failure here ends the call with
            // nothing changed.
            val cursorColor = ColorResources.getColor("primaryColor", null)
            // A null editText makes the reflective read throw, which the catch below absorbs. A
            // missing cursor field returns before any handle is tinted.
            val cursorDrawableRes = cursorDrawableResField?.getInt(textInputLayout.editText) ?: return
            val editor = editorField?.get(textInputLayout.editText) ?: return

            // This must run before the setTintedDrawable calls, because they read the cached
            // Editor fields.
            cacheFields(editor.javaClass)

            setTintedDrawable(textInputLayout.context, editor, selectHandleLeftField, selectHandleLeftResField?.getInt(textInputLayout.editText), cursorColor)
            setTintedDrawable(textInputLayout.context, editor, selectHandleRightField, selectHandleRightResField?.getInt(textInputLayout.editText), cursorColor)
            // The centre handle takes its resource from mTextSelectHandleRes, which has no Left or
            // Right suffix.
            setTintedDrawable(textInputLayout.context, editor, selectHandleCenterField, selectHandleResField?.getInt(textInputLayout.editText), cursorColor)

            // Build.VERSION_CODES.P is API 28, the first level that takes the mDrawableForCursor
            // path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val cursorDrawable = ContextCompat.getDrawable(textInputLayout.context, cursorDrawableRes)
                    ?.apply {
                        setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN)
                    }
                // The array may hold a null drawable if the resource fails to load.
                drawableForCursorField?.set(editor, arrayOf(cursorDrawable))
            } else {
                // Two separate drawables are loaded from the same resource, and each gets its own
                // filter.
                val cursorDrawables = arrayOf<Drawable?>(
                    ContextCompat.getDrawable(textInputLayout.context, cursorDrawableRes),
                    ContextCompat.getDrawable(textInputLayout.context, cursorDrawableRes)
                )
                cursorDrawables[0]?.setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN)
                cursorDrawables[1]?.setColorFilter(cursorColor, PorterDuff.Mode.SRC_IN)
                // If the Editor has no mCursorDrawable, the !! throws and the catch ends the call.
                cursorDrawableField!!.set(editor, cursorDrawables)
            }
        } catch (e: Exception) {
            // Ignored
        }
    }
}

/** The field [name] declared by [cls] itself, or null when it declares none by that name. */
private fun findDeclaredField(cls: Class<*>, name: String): Field? =
    try {
        // getDeclaredField looks only at cls itself, so a field declared by a superclass also
        // yields null.
        cls.getDeclaredField(name)
    } catch (e: NoSuchFieldException) {
        null
    }
