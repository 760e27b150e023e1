/*
 * Wraps an event callback so it can cross a Parcel as a strong binder. Writing creates a local
 * stub when no callback is set yet and writes that callback's binder. Reading turns the binder
 * back into the in-process implementation registered under the descriptor, or into a proxy when
 * there is none.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public class BinderParcelable implements Parcelable {
    public static final Creator<BinderParcelable> CREATOR = new Creator<BinderParcelable>() {
        @Override
        public BinderParcelable createFromParcel(Parcel parcel) {
            return new BinderParcelable(parcel);
        }

        @Override
        public BinderParcelable[] newArray(int i) {
            return new BinderParcelable[i];
        }
    };
    // Null after reading a null binder. It is filled with a stub on the first write.
    public EventCallback callback;

    public final class LocalStub extends EventCallback.Stub {
    }

    public BinderParcelable(Parcel parcel) {
        // A null binder leaves callback null rather than failing.
        IBinder binder = parcel.readStrongBinder();
        int transactionCode = EventCallback.Stub.TRANSACTION_CODE;
        EventCallback eventCallback;
        if (binder == null) {
            eventCallback = null;
        } else {
            // Prefer the in-process implementation, otherwise talk to the remote binder through a proxy.
            IInterface localInterface = binder.queryLocalInterface(EventCallback.DESCRIPTOR);
            eventCallback = localInterface != null && localInterface instanceof EventCallback
                    ? (EventCallback) localInterface
                    : new EventCallback.Stub.Proxy(binder);
        }
        this.callback = eventCallback;
    }

    public void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes the null check and the stub creation one step, so concurrent writes share
        // a single stub and write the same binder.
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new LocalStub();
            }
            parcel.writeStrongBinder(this.callback.asBinder());
        }
    }
}
