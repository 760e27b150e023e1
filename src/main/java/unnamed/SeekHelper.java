package unnamed;

import androidx.compose.runtime.Applier;

public final class SeekHelper {

   // Leaves groups until the index lies inside the current one, moving the applier up for each node left.
   public static final void seekTo(SlotEditor writer, Applier<Object> applier, int position) {
      while(true) {
         boolean inRange;
         // Inside means strictly after the parent's start and before the current group's end. The
         // root group also accepts position 0.
         if(position > writer.parent && position < writer.currentGroupEnd) {
            inRange = true;
         } else if(writer.parent == 0 && position == 0) {
            inRange = true;
         } else {
            inRange = false;
         }

         if(inRange) {
            break;
         }

         writer.skipToGroupEnd();
         // The applier is moved up only when the group being left is a node, so applier depth
         // tracks node nesting.
         if(writer.isNode(writer.parent)) {
            applier.up();
         }

         writer.endGroup();
      }

   }

}
