package unnamed

/**
 * How the signed-in user reached the event: on their own (INDIVIDUAL) or through an organization's
 * account (ORGANIZATION).
 */
enum class UserType {
    INDIVIDUAL,
    ORGANIZATION
}
