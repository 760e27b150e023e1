/*
 * Creates a capture session on the wrapped CameraDevice from a SessionConfiguration.
 * configureSession first validates the configuration. It then merges the configuration's executor
 * and state callback into one session callback and takes the Handler from the HandlerParams stored
 * as stateHolder. Finally it calls one of three CameraDevice creation methods, and camera access
 * errors come back as SessionConfigureException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;

import java.util.List;
import java.util.Objects;

public class CameraCaptureSessionImpl extends CameraCaptureSessionBase {

    @Override
    public void configureSession(SessionConfiguration sessionConfiguration) throws SessionConfigureException {
        // Runs before any session is created, so a failure thrown here leaves the device untouched
        // by this method.
        SessionCompat.validate(this.session, sessionConfiguration);

        CameraSessionHelper.CameraSessionCallback sessionCallback = new CameraSessionHelper.CameraSessionCallback(sessionConfiguration.getExecutor(),
                sessionConfiguration.getStateCallback());

        List<OutputConfig> configList = sessionConfiguration.getOutputs();
        // stateHolder must be a HandlerParams: another type fails the cast, and null passes the
        // cast but fails requireNonNull, all before any session call.
        SessionCompat.HandlerParams params = (SessionCompat.HandlerParams) this.stateHolder;
        Objects.requireNonNull(params);
        final Handler handler = params.handler;

        InputHolder inputHolder = sessionConfiguration.getInputConfig();
        try {
            CameraDevice session;
            // A non-null input configuration takes priority over the session type and gives a
            // reprocessable session; the wrapped input must be a non-null InputConfiguration.
            if (inputHolder != null) {
                InputConfiguration inputConfiguration = (InputConfiguration) inputHolder.getInput();
                Objects.requireNonNull(inputConfiguration);

                session = this.session;
                session.createReprocessableCaptureSessionByConfigurations(inputConfiguration,
                        SessionConfiguration.toOutputConfigurations(configList), sessionCallback, handler);
            } else if (sessionConfiguration.getSessionType() == 1) {
                // session type 1: constrained high-speed session
                session = this.session;
                session.createConstrainedHighSpeedCaptureSession(SessionCompat.toHighSpeedConfigurations(configList),
                        sessionCallback, handler);
            } else {
                // Every other session type gets a regular session built from the output
                // configurations.
                session = this.session;
                session.createCaptureSessionByOutputConfigurations(SessionConfiguration.toOutputConfigurations(configList),
                        sessionCallback, handler);
            }
        } catch (CameraAccessException exc) {
            throw SessionConfigureException.from(exc);
        }
    }

    public CameraCaptureSessionImpl(CameraDevice device, Object stateHolder) {
        super(device, stateHolder);
    }
}
