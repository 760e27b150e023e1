/*
 * On success, deletes the interested-exhibitor rows stored for one room, then notifies the refresh
 * and update listeners if they are set.
 */
package unnamed

import okhttp3.ResponseBody

import com.zoho.backstage.room.BackstageDatabase

internal class CachedItemRemover(
    private val roomId: String
) : Function1<ResponseBody, Unit> {
    override fun invoke(p1: ResponseBody) {
        BackstageDatabase.getInstance().interestedExhibitorDao().deleteByRoomId(roomId)
        // The listeners run after the delete, so they see the table without that room's rows.
        GlobalEventHolder.refreshListener?.onRefresh()
        GlobalEventHolder.updateListener?.onUpdate()
    }
}
