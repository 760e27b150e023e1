package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * A MonotonicFrameClock that waits roughly one 60fps frame (16 ms) on the
 * main dispatcher and then reports the current System.nanoTime().
 */
object  FallbackFrameClock : MonotonicFrameClock {

	override suspend fun <R > withFrameNanos(onFrame: (Long) -> R) : R {
		return withContext(Dispatchers.Main) {
			// The fixed 16 ms wait is not tied to display vsync, and the timestamp is taken after
			// it.
			delay(16)
			onFrame.invoke(System.nanoTime())
		}
	}
}
