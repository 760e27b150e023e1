/*
 * Forwards onCallback to CallbackTarget.handleCallback through a weak reference, so the forwarder
 * does not keep its target alive. Once the target has been collected, callbacks are dropped
 * without any action.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackForwarder extends ForwardingCallback {
    public final WeakReference<CallbackTarget> ownerRef;

    public WeakCallbackForwarder(CallbackTarget target) {
        this.ownerRef = new WeakReference<>(target);
    }

    @Override
    public final void onCallback() {
        CallbackTarget owner = this.ownerRef.get();
        if (owner == null) {
            return;
        }
        CallbackTarget.handleCallback(owner);
    }
}
