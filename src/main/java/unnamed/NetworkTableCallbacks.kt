package unnamed

import com.zoho.backstage.model.onAir.NetworkTables

/** What the lounge list asks of the venue screen that hosts it. */
interface NetworkTableCallbacks {
    /** Shows the table in the venue screen's detail card, from where it is joined. */
    fun showNetworkTableDetail(table: NetworkTables)
}
