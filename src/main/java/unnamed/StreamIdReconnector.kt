package unnamed

import kotlinx.coroutines.launch

/**
 * Callback that, given an mId, launches noStreamFromClient with its stored stream id in the
 * connection's coroutine scope and returns without waiting for it.
 */
internal class StreamIdReconnector(
  private val localConnection: LocalConnectionImpl,
  private val streamId: Long
) : (String) -> Unit {

  override fun invoke(mId: String) {
    localConnection.coroutineScope.launch { localConnection.noStreamFromClient(streamId, mId) }
  }
}
