/*
 * Forwards each no-argument invocation of this function object to the wrapped navigation-icon
 * click callback.
 */
package com.zoho.backstage.myLeads.utils

import kotlin.jvm.internal.Lambda

internal class NavigationIconClickLambda(private val onClickNavigationIcon: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClickNavigationIcon()
    }
}
