/*
 * Picks the next ICE server type from the previous one, changes the matching fields of the
 * InitConnectionEvent in place, and hands both to the callback. The choice depends only on the old
 * type's ordinal: 0 gives RELAY, 1 gives RELAY_EXCEPT_STUN, 2 gives RELAY_EXCEPT_STUN_UDP, 3 gives
 * RELAY_ONLY_TURN, and any other ordinal gives ALL with the event left unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import org.webrtc.PeerConnection;

public final class IceServerPolicy {
    public IceServerPolicy() {
    }

    public final void applyIceServerPolicy(IceServerType oldIceServerType, InitConnectionEvent initConnectionEvent, Function2<? super IceServerType, ? super InitConnectionEvent, Unit> onIceServerTypeChanged) {
        IceServerType newType;
        String lowerCase;
        Intrinsics.checkNotNullParameter(oldIceServerType, "oldIceServerType");
        IceServerType defaultType = IceServerType.ALL;
        int ordinal = oldIceServerType.ordinal();
        if (ordinal == 0) {
            // Only policies that are already set get rewritten, and a null policy stays null. Both
            // become the lowercase RELAY name, using Locale.ENGLISH so the text does not change
            // with the device locale.
            String iceTransportsType = initConnectionEvent.iceTransportPolicy;
            PeerConnection.IceTransportsType relayType = PeerConnection.IceTransportsType.RELAY;
            if (iceTransportsType != null) {
                String string = relayType.toString();
                Locale locale = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale, "ENGLISH");
                lowerCase = string.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                initConnectionEvent.iceTransportPolicy = lowerCase;
            }
            String fallbackTransportsType = initConnectionEvent.fallbackIceTransportPolicy;
            if (fallbackTransportsType != null) {
                String string2 = relayType.toString();
                Locale locale2 = Locale.ENGLISH;
                Intrinsics.checkNotNullExpressionValue(locale2, "ENGLISH");
                lowerCase = string2.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                initConnectionEvent.fallbackIceTransportPolicy = lowerCase;
            }
            newType = IceServerType.RELAY;
        } else if (ordinal == 1) {
            // Ordinals 1, 2 and 3 each clear one server list on the event: the stun servers, the
            // stun UDP servers, or the secondary servers.
            initConnectionEvent.stunServers = null;
            newType = IceServerType.RELAY_EXCEPT_STUN;
        } else if (ordinal != 2) {
            if (ordinal == 3) {
                initConnectionEvent.secondaryServers = null;
                newType = IceServerType.RELAY_ONLY_TURN;
            } else {
                newType = defaultType;
            }
        } else {
            initConnectionEvent.stunUdpServers = null;
            newType = IceServerType.RELAY_EXCEPT_STUN_UDP;
        }
        // The callback runs for every ordinal, including the ALL fallback, and it always gets the
        // same event object that was changed above.
        onIceServerTypeChanged.invoke(newType, initConnectionEvent);
    }
}
