package unnamed

/** Hands the response to the request of [apiExecutor] to the executor's success callback. */
class ApiResponseHandler(private val apiExecutor: ApiExecutor) : (String?) -> Unit {
    override fun invoke(response: String?) {
        apiExecutor.onSuccess.invoke(response)
    }
}
