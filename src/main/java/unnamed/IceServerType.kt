package unnamed

/**
 * Which ICE servers a connection still uses, one step of the fallback ladder each: all servers,
 * relay only, relay without STUN, relay without STUN over UDP, and TURN relays only. The order
 * is the ladder's order (see IceServerPolicy).
 */
enum class IceServerType {
    ALL,
    RELAY,
    RELAY_EXCEPT_STUN,
    RELAY_EXCEPT_STUN_UDP,
    RELAY_ONLY_TURN,
}
