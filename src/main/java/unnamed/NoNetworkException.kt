package unnamed

import java.io.IOException

/** A request was not made because the device is offline. */
class NoNetworkException : IOException("No network connection")
