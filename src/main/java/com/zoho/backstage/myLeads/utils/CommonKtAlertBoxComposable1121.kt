/*
 * Wraps a dismiss callback so that invoking this object forwards to it.
 */
package com.zoho.backstage.myLeads.utils

internal class CommonKtAlertBoxComposable1121(private val onDismiss: () -> Unit) :
  Function0<Unit> {
  override fun invoke() {
    onDismiss.invoke()
  }
}
