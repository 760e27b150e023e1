package com.zoho.backstage.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** A TabLayout whose tab labels can be replaced all at once. */
class CustomTablayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle,
) : TabLayout(context, attrs, defStyleAttr) {

    /** Puts texts[i] on tab i; tabs without a text, and texts without a tab, are left alone. */
    fun setTabText(texts: List<String>) {
        for (i in 0 until minOf(tabCount, texts.size)) {
            getTabAt(i)?.text = texts[i]
        }
    }
}
