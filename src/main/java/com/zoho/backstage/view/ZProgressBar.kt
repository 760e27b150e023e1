package com.zoho.backstage.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar
import unnamed.ColorResources

/** The app's progress spinner: a [ProgressBar] drawn in the event's primary colour. */
class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle,
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        indeterminateTintList = ColorStateList.valueOf(ColorResources.getColor("primaryColor"))
    }
}
