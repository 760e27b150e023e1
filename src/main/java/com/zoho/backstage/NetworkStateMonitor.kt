/*
 * Turns the default network's callbacks into a stream of connectivity flags. Each subscription
 * reads the current state and registers a callback that reads it again on every gain or loss.
 * Disposing the subscription unregisters the callback, and distinctUntilChanged drops repeated
 * values.
 */
package com.zoho.backstage

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import io.reactivex.Observable
import unnamed.NetworkUtil

/**
 * Connectivity changes as a stream: the current state first, then each change.
 */
object NetworkStateMonitor {

    @JvmStatic
    fun observeConnectivity(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val context = PortalApplication.getInstance()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                emitter.onNext(NetworkUtil.isConnected(context))
            }

            override fun onLost(network: Network) {
                emitter.onNext(NetworkUtil.isConnected(context))
            }
        }
        // The state is emitted before the callback is registered, so a subscriber gets a value at
        // once even if no network event follows.
        emitter.onNext(NetworkUtil.isConnected(context))
        manager.registerDefaultNetworkCallback(callback)
        emitter.setCancellable { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
