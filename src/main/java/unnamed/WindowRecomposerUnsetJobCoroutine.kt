/*
 * Runs the holder's recomposer in the holder's context, then always unregisters the view.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.withContext

internal class WindowRecomposerUnsetJobCoroutine(
    private val holder: WindowRecomposerHolder,
    private val view: View,
) {
    suspend fun run() {
        try {
            withContext(holder.context) { holder.runRecomposer() }
        } finally {
            // Removes the view's entry only when it still maps to this holder, so a holder
            // registered later stays.
            if (WindowRecomposerRegistry.get(view) === holder) {
                WindowRecomposerRegistry.remove(view)
            }
        }
    }
}
