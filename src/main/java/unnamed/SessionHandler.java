/*
 * Session contract whose connect takes an audio route, a device listener and a camera-controller
 * callback, and may throw IllegalStateException. The builder fixes the Context at construction and
 * leaves its other three fields null until they are assigned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public interface SessionHandler {
    void connect(AudioRoute audioRoute, AudioDeviceListener audioDeviceListener, Function1<? super CameraController, Unit> function1) throws IllegalStateException;

    public static final class SessionBuilder {

        public androidx.lifecycle.LifecycleOwner lifecycleOwner;

        public MediatorConfig connectionStore;

        public ConferenceStateListener errorHandler;

        public final Context context;

        public SessionBuilder(Context context) {
            this.context = context;
        }
    }
}
