package unnamed

internal object ResponseIgnoreHandler:Function1<ResponseWrapper, Unit> {
    /**
     * The response body is ignored, because success needs no further handling.
     */
    override fun invoke(p1: ResponseWrapper) {
        val actions = EventRepository.OnAirActions
    }
}
