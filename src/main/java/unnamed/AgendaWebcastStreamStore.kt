/*
 * Stores each agenda webcast stream response in NetworkTablesStore, replacing any value held
 * before.
 */
package unnamed

import com.zoho.backstage.model.onAir.AgendaWebcastStreamResponse

internal object AgendaWebcastStreamStore : Function1<AgendaWebcastStreamResponse, Unit> {
    override fun invoke(p1: AgendaWebcastStreamResponse) {
        NetworkTablesStore.agendaWebcastStream = p1
    }
}
