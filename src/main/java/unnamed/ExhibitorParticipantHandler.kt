/*
 * Callback for an exhibitor participant response that runs an empty block and stores nothing.
 */
package unnamed

import com.zoho.backstage.model.onAir.expo.ExhibitorParticipantResponse

internal object ExhibitorParticipantHandler:Function1<ExhibitorParticipantResponse, Unit> {
    override fun invoke(p1: ExhibitorParticipantResponse) {
        EventRepository.OnAirActions.run {
        }
    }
}
