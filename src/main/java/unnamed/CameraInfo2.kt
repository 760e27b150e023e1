package unnamed

/**
 * The camera device a connection captures from: its device [name] and whether it faces the user.
 * A front camera's local preview is mirrored.
 */
class CameraInfo2(val name: String, val isFront: Boolean) {

    fun isMirrored(): Boolean = isFront

    override fun toString(): String = "CameraInfo2(name=$name, isFront=$isFront)"
}
