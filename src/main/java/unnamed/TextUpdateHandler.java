/*
 * Callback that stores received text as the owner request's status message, then passes the owner
 * to its success callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextUpdateHandler extends Lambda implements Function1 {
    public final RoomRequest owner;

    public TextUpdateHandler(RoomRequest owner2) {
        super(1);
        this.owner = owner2;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        RoomRequest roomRequest = this.owner;
        Function1 function1 = roomRequest.onSuccess;
        // The message is set before the callback runs, so onSuccess sees the new text.
        roomRequest.statusMessage = text;
        function1.invoke(roomRequest);
        return Unit.INSTANCE;
    }
}
