@file:JvmName("ActivityExtensions")

package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** The activity behind this context, or null when there is none. */
fun Context.findActivity(): Activity? = ActivityUtils.findActivity(this)

/** The activity behind the context, or null when there is none or no context. */
@JvmName("findActivityOf")
fun findActivity(context: Context?): Activity? = context?.let { ActivityUtils.findActivity(it) }

/** A layout inflater for this context. */
val Context.inflater: LayoutInflater
    get() = ActivityUtils.getInflater(this)

/** Draws this activity behind the system bars and pads [root] by their insets. */
fun Activity.applySystemInsets(root: View) = ActivityUtils.applyInsets(this, root)
