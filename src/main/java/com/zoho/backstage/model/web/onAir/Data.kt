package com.zoho.backstage.model.web.onAir

import android.os.Parcel
import android.os.Parcelable

/**
 * What the live room screen is opened for, carried in its "session" extra: a session (and whether
 * it is the rehearsal), a meeting, or an exhibitor's booth. Only one of them is set at a time.
 */
class Data() : Parcelable {
    var sessionId: String? = null
    var isRehearsal: Boolean = false
    var meetingId: String? = null
    var exhibitorId: String? = null

    private constructor(parcel: Parcel) : this() {
        sessionId = parcel.readString()
        isRehearsal = parcel.readInt() != 0
        meetingId = parcel.readString()
        exhibitorId = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeInt(if (isRehearsal) 1 else 0)
        dest.writeString(meetingId)
        dest.writeString(exhibitorId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data = Data(source)

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
