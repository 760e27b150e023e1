package unnamed

import android.os.SystemClock
import io.reactivex.functions.Predicate

/**
 * Lets a click through unless it follows the last one let through within [WINDOW_MS], so a
 * double tap acts once. (What it filters is inferred from its name and its use on click streams.)
 */
class ClickPredicate : Predicate<Any> {

    private var lastClick = 0L

    override fun test(click: Any): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < WINDOW_MS) return false
        lastClick = now
        return true
    }

    companion object {
        const val WINDOW_MS = 500L

        @JvmField
        val INSTANCE = ClickPredicate()
    }
}
