package unnamed

/**
 * A request over the conference's event channel failed: the channel was closed, the request
 * could not be written or its response did not come. [errorCode] says which, with its detail.
 */
class TransactionException(val errorCode: ErrorCode) : Exception(errorCode.buildMessage())
