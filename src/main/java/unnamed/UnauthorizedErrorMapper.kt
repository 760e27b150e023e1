package unnamed

internal object UnauthorizedErrorMapper : (Throwable) -> ut5<*> {
    override fun invoke(throwable: Throwable): ut5<*> {
        val httpException = throwable as? fk2
        // Only fk2 with p of 401 becomes UnauthorizedError; others pass unchanged.
        return if (httpException != null && httpException.p == 401) {
            ut5.g(UnauthorizedError(httpException.q!!))
        } else {
            ut5.g(throwable)
        }
    }
}
