package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Removes a pending result from its owner's collection when released.
 */
public final class PendingResultReleaser implements Releasable {
  public final BasePendingResult result;
  public final PendingResults owner;

  public PendingResultReleaser(PendingResults owner, BasePendingResult result) {
    this.owner = owner;
    this.result = result;
  }

  @Override
  public final void release() {
    // Only this result leaves owner.pending; the owner's other results are untouched.
    owner.pending.remove(result);
  }
}
