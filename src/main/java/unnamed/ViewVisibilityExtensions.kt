@file:JvmName("ViewVisibilityExtensions")

package unnamed

import android.view.View

/** Makes this view visible. */
fun View.show() = ViewVisibility.show(this)

/** Takes this view out of the layout. */
fun View.hide() = ViewVisibility.hide(this)

/** Makes this view visible. */
fun View.visible() = ViewVisibility.visible(this)

/** Takes this view out of the layout. */
fun View.gone() = ViewVisibility.gone(this)
