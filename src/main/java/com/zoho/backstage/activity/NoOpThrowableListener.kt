/*
 * A listener for throwables that ignores every error it receives and returns at once.
 */
package com.zoho.backstage.activity

val noOpThrowableListener : (Throwable) -> Unit = {}
