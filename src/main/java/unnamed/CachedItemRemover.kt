package unnamed

import com.zoho.backstage.room.BackstageDatabase

internal class CachedItemRemover(
    private val roomId: String
) : Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // Deletes only this room's rows; the response content is ignored.
        BackstageDatabase.getInstance().interestedExhibitorDao().deleteByRoomId(roomId)
        GlobalEventHolder.refreshListener?.onRefresh()
        GlobalEventHolder.updateListener?.onUpdate()
    }
}
