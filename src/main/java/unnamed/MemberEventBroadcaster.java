/*
 * Fans each capture result out to every listener of every use case's session on the owner. Each
 * time it wraps the result in a new CameraEvent tagged with that session's camera id.
 */
package unnamed;

public final class MemberEventBroadcaster extends CameraCaptureCallback {
  public final VirtualCamera owner;

  public MemberEventBroadcaster(VirtualCamera owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void dispatch(final CaptureResultBuilder result) {
    for (UseCase useCase : owner.useCases) {
      UseCaseSession session = useCase.session;
      for (CameraCaptureCallback listener : session.config.listeners) {
        listener.dispatch(new CameraEvent(session.config.cameraId, result));
      }
    }
  }
}
