/*
 * Reads newEventDetails.event from the container and returns nothing.
 */
package unnamed

internal object EventSelector : (EventDataContainer) -> Unit {
    override fun invoke(eventDataContainer: EventDataContainer) {
        eventDataContainer.newEventDetails.event
    }
}
