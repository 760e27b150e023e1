package unnamed

/** The conference room: its plugin [type] and its [id] (the room id of the join details, crId). */
class RoomDetails(val type: PluginType, val id: String?) {
    override fun toString(): String = "RoomDetails(type=$type, id=$id)"
}
