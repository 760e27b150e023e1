/*
 * Compose State with no node list whose only data is whether it is active; getList always yields
 * null, and toString prints Empty{Active} or Empty{New} from that flag.
 */
package unnamed;

import androidx.compose.runtime.State;

public final class EmptyState implements State {
   public final boolean active;

   public EmptyState(boolean active) {
      this.active = active;
   }

   @Override
   public final boolean isActive() {
      return this.active;
   }

   @Override
   public final NodeList getList() {
      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Empty{");
      String label;
      if (this.active) {
         label = "Active";
      } else {
         label = "New";
      }

      builder.append(label);
      builder.append('}');
      return builder.toString();
   }
}
