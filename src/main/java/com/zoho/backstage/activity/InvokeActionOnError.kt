/*
 * Adapts a no-argument action into an error callback that ignores the throwable it is given.
 */
package com.zoho.backstage.activity

class InvokeActionOnError ( private val action: () -> Unit) : (Throwable) -> Unit {
  override operator fun invoke(error: Throwable) {
    action()
  }
}
