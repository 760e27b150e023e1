/*
 * Adapter that passes each MotionEvent to the interceptor's onTouchEvent and ignores the Boolean
 * result; dispatchChanges uses it to send events that others consumed while forwarding was active.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.MotionEvent;

public final class TouchEventForwarder extends Lambda implements Function1 {
    public final TouchInterceptor interceptor;

    @Override
    public final Object invoke(Object obj) {
        MotionEvent event = (MotionEvent) obj;
        interceptor.getOnTouchEvent().invoke(event);
        return Unit.INSTANCE;
    }

    public TouchEventForwarder(TouchInterceptor interceptor) {
        super(1);
        this.interceptor = interceptor;
    }
}
