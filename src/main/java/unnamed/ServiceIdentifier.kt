package unnamed

/** The service the conference belongs to (e.g. the data centre's product id), sent as serviceId. */
class ServiceIdentifier(val id: String) {
    override fun toString(): String = id
}
