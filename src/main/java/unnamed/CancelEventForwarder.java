/*
 * Adapter that hands a MotionEvent to the interceptor's onTouchEvent and discards the Boolean it
 * returns; TouchInterceptor's reset uses it to deliver its synthetic cancel event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.MotionEvent;

public final class CancelEventForwarder extends Lambda implements Function1 {
    public final TouchInterceptor interceptor;

    @Override
    public final Object invoke(Object obj) {
        MotionEvent event = (MotionEvent) obj;
        interceptor.getOnTouchEvent().invoke(event);
        return Unit.INSTANCE;
    }

    public CancelEventForwarder(TouchInterceptor interceptor) {
        super(1);
        this.interceptor = interceptor;
    }
}
