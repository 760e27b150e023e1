package unnamed

object OwnerScopeDetachedPredicate : (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean {
            // Returns true when the scope is no longer valid, and any argument that is not an
            // OwnerScope throws.
            return !(p1 as OwnerScope).isValidOwnerScope
        }
    }
