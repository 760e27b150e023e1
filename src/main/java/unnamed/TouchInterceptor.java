/*
 * Compose pointer-input modifier that turns pointer events into MotionEvents for an onTouchEvent
 * callback, which must be set before the first event. The handler's pressed field tracks each
 * gesture. The callback's answer to ACTION_DOWN decides whether the rest of the gesture is
 * forwarded and consumed (2) or left alone (3). A gesture ends when every change in a Final-pass
 * event is released, or when reset sends a cancel; both return pressed to 1 and clear ignoreTouch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class TouchInterceptor implements ModifierNodeProvider {
    public Function1<? super MotionEvent, Boolean> onTouchEvent;
    public DisallowInterceptRequest disallowInterceptRequest;
    /**
     * When true, events are dispatched on the Initial pass instead of Final, and while forwarding
     * the event state's propagate is set to false.
     */
    public boolean ignoreTouch;
    public final PointerInputHandler pointerHandler = new PointerInputHandler() {

        // 1: not decided yet, 2: events are forwarded to onTouchEvent, 3: events are not forwarded
        public int pressed = 1;

        @Override
        public final void reset() {
            // Only a forwarding gesture gets a cancel; in state 3 nothing is sent, and pressed
            // stays 3 until every pointer is released.
            if (this.pressed == 2) {
                long now = SystemClock.uptimeMillis();
                CancelEventForwarder forwarder = new CancelEventForwarder(TouchInterceptor.this);
                // action 3 is MotionEvent.ACTION_CANCEL
                MotionEvent event = MotionEvent.obtain(now, now, 3, 0f, 0f, 0);
                // The event at (0, 0) is recycled once the callback returns, so the callback must
                // not keep a reference to it.
                event.setSource(0);
                forwarder.invoke(event);
                event.recycle();
                this.pressed = 1;
                TouchInterceptor.this.ignoreTouch = false;
            }
        }

        @Override
        public final void onPointerEvent(PointerEvent event, PointerEventPass pass) {
            boolean ignored = TouchInterceptor.this.ignoreTouch;
            PointerEventPass finalPass = PointerEventPass.Final;
            List<PointerInputChange> changes = event.changes;

            // The Initial pass is chosen when ignoreTouch is set or any change is already handled
            // or released; the loop stops at the first such change.
            boolean pressedChange = ignored;
            if (!ignored) {
                boolean anyChanged = false;
                int size = changes.size();
                for (int i = 0; i < size; i++) {
                    PointerInputChange change = changes.get(i);
                    anyChanged = PointerChangeUtils.isHandled(change) || PointerChangeUtils.isReleased(change);
                    if (anyChanged) {
                        break;
                    }
                }
                pressedChange = anyChanged;
            }

            // Nothing is dispatched in state 3. Otherwise the test routes dispatch to Initial when
            // it holds and to Final when it does not, and it is worked out again on every pass.
            if (this.pressed != 3) {
                if (pass == PointerEventPass.Initial && pressedChange) {
                    dispatchChanges(event);
                }
                if (pass == finalPass && !pressedChange) {
                    dispatchChanges(event);
                }
            }

            if (pass == finalPass) {
                int size = changes.size();
                // The gesture ends only when every change on the Final pass is released; an empty
                // change list also counts as all released.
                boolean allReleased = true;
                for (int i = 0; i < size; i++) {
                    if (!PointerChangeUtils.isReleased(changes.get(i))) {
                        allReleased = false;
                        break;
                    }
                }
                if (allReleased) {
                    this.pressed = 1;
                    TouchInterceptor.this.ignoreTouch = false;
                }
            }
        }

        // Converts one pointer event into MotionEvents at this node's root offset. If any change
        // was already consumed, a forwarding gesture gets that event through TouchEventForwarder
        // and then moves to state 3.
        public final void dispatchChanges(PointerEvent event) {
            List<PointerInputChange> changes = event.changes;
            int size = changes.size();
            boolean anyConsumed = false;
            for (int i = 0; i < size; i++) {
                if (((PointerInputChange) changes.get(i)).isConsumed()) {
                    anyConsumed = true;
                    break;
                }
            }
            if (anyConsumed) {
                if (this.pressed == 2) {
                    LayoutCoordinates coords = this.coordinates;
                    // coordinates must be assigned on this node before any event arrives, or this
                    // throws IllegalStateException.
                    if (coords == null) {
                        throw new IllegalStateException("layoutCoordinates not set".toString());
                    }
                    OffsetDefaults.Companion offsets = OffsetDefaults.COMPANION;
                    long position = coords.localToRoot(OffsetDefaults.ZERO);
                    DimensionResources.dispatchEvent(event, position, new TouchEventForwarder(TouchInterceptor.this), true);
                }
                this.pressed = 3;
            } else {
                LayoutCoordinates coords = this.coordinates;
                if (coords == null) {
                    throw new IllegalStateException("layoutCoordinates not set".toString());
                }
                OffsetDefaults.Companion offsets = OffsetDefaults.COMPANION;
                long position = coords.localToRoot(OffsetDefaults.ZERO);
                TouchInterceptor interceptor = TouchInterceptor.this;
                final class DispatchLambda extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object obj) {
                        MotionEvent ev = (MotionEvent) obj;
                        // Action 0 is ACTION_DOWN: the callback's result sets pressed to 2 for
                        // true and 3 for false; for later actions the result is ignored.
                        if (ev.getActionMasked() == 0) {
                            pressed = interceptor.getOnTouchEvent().invoke(ev).booleanValue() ? 2 : 3;
                        } else {
                            interceptor.getOnTouchEvent().invoke(ev);
                        }
                        return Unit.INSTANCE;
                    }

                    public DispatchLambda() {
                        super(1);
                    }
                }
                DimensionResources.dispatchEvent(event, position, new DispatchLambda(), false);
                // While forwarding, every change is consumed so other handlers see the event as
                // taken.
                if (this.pressed == 2) {
                    int n = changes.size();
                    for (int i = 0; i < n; i++) {
                        ((PointerInputChange) changes.get(i)).consume();
                    }
                    PointerEventState state = event.internalState;
                    if (state != null) {
                        state.propagate = !TouchInterceptor.this.ignoreTouch;
                    }
                }
            }
        }
    };

    @Override
    public final Modifier then(Modifier other) {
        return Modifier.DefaultImpls.then(this, other);
    }

    /**
     * Throws Kotlin's uninitialized-property exception when onTouchEvent was never set, so the
     * trailing throw null is never reached.
     */
    public final Function1<MotionEvent, Boolean> getOnTouchEvent() {
        Function1<? super MotionEvent, Boolean> fn = onTouchEvent;
        if (fn != null) {
            return (Function1<MotionEvent, Boolean>) fn;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onTouchEvent");
        throw null;
    }

    @Override
    public final boolean any(Function1 predicate) {
        return Helpers.any(this, predicate);
    }

    @Override
    public final PointerInputHandler getNode() {
        return pointerHandler;
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        // As a single modifier element, folding applies operation once to the initial value and
        // this.
        return operation.invoke(initial, this);
    }
}
