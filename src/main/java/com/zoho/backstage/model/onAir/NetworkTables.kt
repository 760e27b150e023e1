package com.zoho.backstage.model.onAir

import android.os.Parcel
import android.os.Parcelable

/**
 * A lounge table: its live room and what it supports. Parcelable, as the session screen is
 * launched with the table to join.
 */
data class NetworkTables(
    val id: String = "",
    val name: String? = null,
    val event: String? = null,
    val onAirRoomId: String? = null,
    val capacity: Int = 0,
    val isSupportVideo: Boolean = false,
    val isSupportChat: Boolean = false,
    val isSupportPolls: Boolean = false,
    val isOpenForAll: Boolean = false,
    val isAttendeeAccessable: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(event)
        dest.writeString(onAirRoomId)
        dest.writeInt(capacity)
        dest.writeBooleanArray(
            booleanArrayOf(isSupportVideo, isSupportChat, isSupportPolls, isOpenForAll, isAttendeeAccessable)
        )
    }

    override fun describeContents(): Int = 0

    /** Whether the table takes video (an audio-only table otherwise). */
    fun supports(): Boolean = isSupportVideo

    /** Whether an attendee may sit at the table: it is open to all or to attendees. */
    fun checkAccess(): Boolean = isOpenForAll || isAttendeeAccessable

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NetworkTables> = object : Parcelable.Creator<NetworkTables> {
            override fun createFromParcel(source: Parcel): NetworkTables {
                val id = source.readString() ?: ""
                val name = source.readString()
                val event = source.readString()
                val onAirRoomId = source.readString()
                val capacity = source.readInt()
                val flags = BooleanArray(5)
                source.readBooleanArray(flags)
                return NetworkTables(id, name, event, onAirRoomId, capacity, flags[0], flags[1], flags[2], flags[3], flags[4])
            }

            override fun newArray(size: Int): Array<NetworkTables?> = arrayOfNulls(size)
        }
    }
}
