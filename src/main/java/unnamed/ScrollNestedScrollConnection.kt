/*
 * Passes nested scroll and fling leftovers to scrollableState while isEnabled. Calls to e(true)
 * during fling pre-scroll and e(false) after post-fling bracket a fling. Pre-scroll and pre-fling
 * consume nothing.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollNestedScrollConnection(
    val scrollableState: zh5,
    var isEnabled: Boolean,
) : NestedScrollConnection {
    /**
     * Only a fling source calls e(true); every source consumes nothing here.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = if (source == NestedScrollSource.Fling) {
        scrollableState.e(true)
        Offset.Zero
    } else {
        Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        // When disabled, or when a.a() is true, nothing of the post-scroll delta is consumed.
        if (!isEnabled) return Offset.Zero
        if (scrollableState.a.a()) return Offset.Zero
        val rest = scrollableState.a.e(scrollableState.f(scrollableState.h(available)))
        return scrollableState.i(scrollableState.f(rest))
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // The result is reported as consumed; for example, available 100 with b returning 30
        // reports 70.
        val result = if (!isEnabled) Velocity.Zero else (available - scrollableState.b(available))
        // This runs even when disabled, after the result is computed.
        scrollableState.e(false)
        return result
    }
}
