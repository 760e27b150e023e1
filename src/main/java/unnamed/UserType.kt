package unnamed

/**
 * How the signed-in user reached the event: on their own (INDIVIDUAL) or through an organization's
 * account (ORGANIZATION). The order matters: the account menu branches on the ordinal.
 */
enum class UserType {
    INDIVIDUAL,
    ORGANIZATION
}
