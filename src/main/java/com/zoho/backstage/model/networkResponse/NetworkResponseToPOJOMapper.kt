package com.zoho.backstage.model.networkResponse

/**
 * A network response that converts itself into the object stored locally (usually a Room entity).
 */
interface NetworkResponseToPOJOMapper<T> {
    fun transform(): T
}
