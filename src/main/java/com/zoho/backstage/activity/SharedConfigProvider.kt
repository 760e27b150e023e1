/*
 * A lambda that, on each call, returns the sharedConfig of whatever getLazyValue currently yields.
 */
package com.zoho.backstage.activity

import unnamed.getLazyValue

val sharedConfigProvider = {
  getLazyValue().sharedConfig
}
