/*
 * Clears the owner's state to false when run, but only if the task was created enabled and not
 * pending; in every other combination running it changes nothing.
 */
package unnamed;

public final class RefreshTask implements TaskAction {
   public final boolean enabled;
   public final boolean pending;
   public final RefreshHost owner;

   public RefreshTask(boolean enabled, boolean pending, RefreshHost owner) {
      this.enabled = enabled;
      this.pending = pending;
      this.owner = owner;
   }

   @Override
   public final void run() {
      boolean enabled = this.enabled;
      boolean pending = this.pending;
      RefreshHost owner = this.owner;
      if (enabled && !pending) {
         owner.state.setValue(Boolean.FALSE);
      }

   }
}
