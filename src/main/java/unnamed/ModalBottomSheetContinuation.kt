/*
 * Suspends on a single call to f on the held sheetState.
 */
package unnamed

internal class ModalBottomSheetContinuation(
    private val sheetState: ts5
) {
    suspend fun run() {
        sheetState.f()
    }
}
