package unnamed

internal class CoroutineExceptionPrinter : c0(au0.a.p), au0 {
    /**
     * Exceptions passed to j0 are only printed. Nothing is rethrown or shown.
     */
    override fun j0(e: Throwable) {
        EventRepository.OnAirActions.run {
            e.printStackTrace()
        }
    }
}
