package unnamed;

import android.annotation.SuppressLint;
import android.hardware.camera2.CaptureRequest;

/**
 * Sets CONTROL_ENABLE_ZSL on a capture request according to the given ZSL (Zero Shutter Lag) mode.
 */
public final class CameraZslConfigurer {

    @SuppressLint("NewApi")
    public final void applyZslMode(int zslMode, d60.a requestBuilder) {
        ZslCapability zsl = ServiceLocator.get(ZslCapability.class);
        // Without a registered ZslCapability the request stays untouched, whatever the mode.
        if (zsl == null) return;

        // Mode 0 turns ZSL on and mode 1 turns it off.
        switch (zslMode) {
            case 0:
                requestBuilder.d(CaptureRequest.CONTROL_ENABLE_ZSL, true);
                break;
            case 1:
                requestBuilder.d(CaptureRequest.CONTROL_ENABLE_ZSL, false);
                break;
            // any other mode leaves the request unchanged
        }
    }
}
