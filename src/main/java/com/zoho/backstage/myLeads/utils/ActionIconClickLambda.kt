/*
 * Forwards each no-argument invocation of this function object to the wrapped click callback.
 */
package com.zoho.backstage.myLeads.utils

import kotlin.jvm.internal.Lambda

internal class ActionIconClickLambda(private val onClickActionIcon: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onClickActionIcon()
    }
}
