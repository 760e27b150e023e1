/*
 * An error callback that accepts any throwable and discards it without doing anything.
 */
package com.zoho.backstage.activity

val noOpThrowableCallback : (Throwable) -> Unit = {}
