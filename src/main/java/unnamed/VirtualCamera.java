/*
 * Presents a CameraInternal facade over a parent camera for a fixed set of use cases. It reuses
 * the parent's state and state stream, while its camera info comes from a VirtualCameraInfo
 * wrapper. Each use case has an active flag, set false at construction, and a SurfaceLink session
 * looked up in useCaseSessions. Lifecycle callbacks must run on the main thread. They connect a
 * session's output to the use case's single surface while the use case is active, and disconnect
 * it on deactivation or when the surface goes away. Adding or removing use cases is rejected, and
 * torch and config setters do nothing.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class VirtualCamera implements CameraInternal {
    public final CameraInternal camera;
    public final MemberEventBroadcaster cameraStateCallback;
    public final ConfigFactory config;
    public final VirtualCameraInfo cameraInfo;
    /**
     * Maps each UseCase to its SurfaceLink; getSession throws for a use case without an entry.
     */
    public final HashMap useCaseSessions;
    /**
     * Maps each UseCase to a Boolean active flag, with every use case from the constructor
     * starting at false. isActive throws for any other use case.
     */
    public final HashMap useCaseActive;
    public final Set<UseCase> useCases;

    public VirtualCamera(CameraInternal camera, Set<UseCase> useCases, ConfigFactory config, StreamSharing.Control streamSharingForwardingControl) {
        this.useCaseSessions = new HashMap();
        this.useCaseActive = new HashMap();
        this.cameraStateCallback = new MemberEventBroadcaster(this);
        this.camera = camera;
        this.config = config;
        this.useCases = useCases;
        // Wraps the parent's camera info together with the stream-sharing control.
        this.cameraInfo = new VirtualCameraInfo(camera.getCameraInfo(), streamSharingForwardingControl);
        Iterator iterator = this.useCases.iterator();

        while(iterator.hasNext()) {
            UseCase useCase = (UseCase)iterator.next();
            this.useCaseActive.put(useCase, false);
        }
    }

    @Override
    public final boolean isFrontFacing() {
        return this.getCameraState().getFacing() == 0;
    }

    @Override
    public final BaseCameraState getBaseCameraState() {
        return this.getCameraState();
    }

    @Override
    public final BaseCameraInfo getBaseCameraInfo() {
        return this.getCameraInfo();
    }

    @Override
    public final Observable<CameraInternal.State> getStateObservable() {
        return this.camera.getStateObservable();
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final CameraInfoImpl getCameraState() {
        return this.camera.getCameraState();
    }

    @Override
    public final CameraInfo getCameraInfo() {
        return this.cameraInfo;
    }

    @Override
    public final void setTorch(boolean torchEnabled) {
    }

    @Override
    public final void setCameraConfig(CameraConfig config) {
    }

    @Override
    public final CameraConfig getCameraConfig() {
        // Always returns the default config, whatever was passed to setCameraConfig.
        return CameraConfigs.DEFAULT;
    }

    @Override
    public final void onUseCaseAttached(UseCase useCase) {
        // Invalidates the session even for an inactive use case. It reconnects only when the use
        // case is active and has exactly one surface.
        ThreadChecks.checkMainThread();
        SurfaceLink session = this.getSession(useCase);
        session.invalidate();
        if (this.isActive(useCase)) {
            RoomToken surface = findSurface(useCase);
            if (surface != null) {
                this.configureSession(session, surface, useCase.sessionConfig);
            }
        }

    }

    @Override
    public final void onUseCaseActivated(UseCase useCase) {
        ThreadChecks.checkMainThread();
        // Repeated activation is ignored because the flag is already true. A use case without a
        // surface becomes active with no connection.
        if (!this.isActive(useCase)) {
            this.useCaseActive.put(useCase, true);
            RoomToken surface = findSurface(useCase);
            if (surface != null) {
                this.configureSession(this.getSession(useCase), surface, useCase.sessionConfig);
            }

        }
    }

    @Override
    public final void onUseCaseUpdated(UseCase useCase) {
        ThreadChecks.checkMainThread();
        if (this.isActive(useCase)) {
            SurfaceLink session = this.getSession(useCase);
            RoomToken surface = findSurface(useCase);
            if (surface != null) {
                this.configureSession(session, surface, useCase.sessionConfig);
            } else {
                ThreadChecks.checkMainThread();
                session.checkNotClosed();
                session.disconnect();
            }

        }
    }

    @Override
    public final void onUseCaseDeactivated(UseCase useCase) {
        ThreadChecks.checkMainThread();
        // Deactivating a use case that is not active does nothing.
        if (this.isActive(useCase)) {
            this.useCaseActive.put(useCase, false);
            SurfaceLink session = this.getSession(useCase);
            ThreadChecks.checkMainThread();
            session.checkNotClosed();
            session.disconnect();
        }
    }

    @Override
    public final void addUseCases(Collection<UseCase> useCases) {
        // The use-case set is fixed at construction, so both mutation methods throw.
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    @Override
    public final void removeUseCases(Collection<UseCase> useCases) {
        throw new UnsupportedOperationException("Operation not supported by VirtualCamera.");
    }

    /**
     * Invalidates the session and then connects its output to the surface, passing the session to
     * a PendingActionRunnable. If the surface is already closed, connect throws, and every error
     * listener of the config is notified in order.
     */
    public final void configureSession(SurfaceLink session, RoomToken surface, SessionConfig config) {
        session.invalidate();

        try {
            ThreadChecks.checkMainThread();
            session.checkNotClosed();
            session.output.connect(surface, new PendingActionRunnable(session, 4));
        } catch (RoomToken.ClosedException closedException) {
            // The surface is already closed; report it to the session's error listeners.
            Iterator listeners = config.errorListeners.iterator();

            while(listeners.hasNext()) {
                SessionConfig.ErrorListener listener = (SessionConfig.ErrorListener)listeners.next();
                listener.onError();
            }
        }

    }

    public final SurfaceLink getSession(UseCase useCase) {
        SurfaceLink session = (SurfaceLink)this.useCaseSessions.get(useCase);
        // A use case with no session throws NullPointerException here.
        Objects.requireNonNull(session);
        return session;
    }

    public final boolean isActive(UseCase useCase) {
        Boolean active = (Boolean)this.useCaseActive.get(useCase);
        // An unknown use case has no flag, so requireNonNull throws instead of unboxing null.
        Objects.requireNonNull(active);
        return active;
    }

    // Returns the use case's only surface, or null when it has none.
    public static RoomToken findSurface(UseCase useCase) {
        Object surfaces;
        // Capture use cases take the surfaces of their whole session config; all others take only
        // the repeating config's surfaces.
        if (useCase instanceof CaptureUseCase) {
            surfaces = useCase.sessionConfig.getSurfaces();
        } else {
            surfaces = useCase.sessionConfig.repeatingConfig.getSurfaces();
        }

        boolean atMostOne;
        if (((List)surfaces).size() <= 1) {
            atMostOne = true;
        } else {
            atMostOne = false;
        }

        // A list of two surfaces fails this check instead of one of them being picked.
        Preconditions.checkArgument(atMostOne, (Object)null);
        RoomToken surface;
        if (((List)surfaces).size() == 1) {
            surface = (RoomToken)((List)surfaces).get(0);
        } else {
            surface = null;
        }

        return surface;
    }
}
