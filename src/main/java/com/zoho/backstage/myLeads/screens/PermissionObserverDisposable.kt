/*
 * Detaches a lifecycle observer when its Compose DisposableEffect is disposed, on leaving
 * composition or on a key change.
 */
package com.zoho.backstage.myLeads.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class PermissionObserverDisposable(
    private val lifecycleOwner : LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }

}
