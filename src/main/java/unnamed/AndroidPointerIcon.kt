/*
 * Stateless PointerIcon: every instance equals every other, shares one hash and prints fixed text.
 */
package unnamed

class AndroidPointerIcon : PointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidPointerIcon) return false
        return true
    }
    override fun hashCode(): Int {
        // Class-based hash matches the all-equal equals.
        return AndroidPointerIcon::class.hashCode()
    }
    override fun toString(): String {
        return "AndroidPointerIcon(pointerIcon=null)"
    }
}
