/*
 * A throwable handler whose body is empty, so any error passed to it is dropped.
 */
package com.zoho.backstage.activity

val noOpThrowableHandler : (Throwable) -> Unit = {}
