package com.zoho.backstage.myLeads.utils

import kotlin.jvm.internal.Lambda

/**
 * Singleton Boolean callback that ignores its argument and does nothing.
 */
internal object SendLeadsFromSwitcherLambda : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
