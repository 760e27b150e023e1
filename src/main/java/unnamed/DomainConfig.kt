package unnamed

/** The domain the conference's event is served from, null when the join details name none. */
class DomainConfig(val domain: String?)
