/*
 * Turns a throwable into an error Single. For a 401, the Retrofit response is carried inside
 * UnauthorizedError so callers can react to it.
 */
package unnamed

import io.reactivex.Single
import retrofit2.HttpException

internal object UnauthorizedErrorMapper : (Throwable) -> Single<*> {
    override fun invoke(throwable: Throwable): Single<*> {
        val httpException = throwable as? HttpException
        // Only an HttpException with code 401 becomes UnauthorizedError; others pass unchanged.
        return if (httpException != null && httpException.code() == 401) {
            Single.error<Any>(UnauthorizedError(httpException.response()!!))
        } else {
            Single.error<Any>(throwable)
        }
    }
}
