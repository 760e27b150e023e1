package com.zoho.backstage.myLeads.utils

/**
 * Result wrapper in three shapes. Success carries data, Error carries a failure object as message
 * plus optional data, and Loading carries neither.
 */
sealed class ApiResource<T>(open val data: T? = null, val message: Any? = null) {

    /** A failure: [errorMsg] describes it; the data is kept only when given. */
    class Error<T>(errorMsg: Any?, data: T? = null) : ApiResource<T>(data, errorMsg)

    /** Still in progress; [isLoading] defaults to true. */
    class Loading<T>(val isLoading: Boolean = true) : ApiResource<T>()

    /** The call returned [data]. */
    class Success<T>(override val data: T) : ApiResource<T>(data)
}
