package unnamed

import com.zoho.backstage.room.BackstageDatabase

/**
 * True when the user has signed in to the event stored under [key] (its event id followed by
 * its portal id): a user id is stored for it.
 */
fun UserSession.hasAccessTo(key: String): Boolean =
    !BackstageDatabase.holder.getInstance().userDetailsDao().getUserId(key).isNullOrEmpty()
