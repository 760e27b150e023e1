package unnamed

import retrofit2.Response

/** A call the server refused with HTTP 401 (the user's sign-in is no longer valid); [response] is that answer. */
class UnauthorizedError(val response: Response<*>) : Exception("HTTP ${response.code()} ${response.message()}")
