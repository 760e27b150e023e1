package com.zoho.backstage.model.onAir

import unnamed.Subscriber

/**
 * One user on the session screen, keyed by its room user id: its video subscription, if any, and
 * its audio stream or participant (the callers hand in whichever the room gives).
 */
data class RoomUserData(val subscriber: Subscriber?, val userId: Long, val stream: Any?)
