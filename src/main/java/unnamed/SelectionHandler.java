/*
 * Text-field selection helper over the parent's text and selection: it moves the cursor by whole
 * visible pages and turns an edit action into a list of edit commands. Page moves need the layout
 * segment and non-empty text, otherwise they leave the cursor alone and just return this for
 * chaining.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SelectionHandler extends LayoutHelper<SelectionHandler> {
   public final TextFieldState parent;
   public final LayoutResultProxy segment;

   public SelectionHandler(TextFieldState parent, OffsetTranslator offsetTranslator, LayoutResultProxy segment, SelectionState state) {
      super(parent.text, parent.selection, segment != null ? segment.layoutResult : null, offsetTranslator, state);
      this.parent = parent;
      this.segment = segment;
   }

   // Offset reached by moving the cursor the given number of visible pages up or down.
   public final int calculateOffset(LayoutResultProxy proxy, int pages) {
      // The visible area is the inner text box measured in the decoration box; if either
      // coordinate set is missing it is zero-sized, so a page move targets the cursor's own
      // top-left point.
      Coordinates inner = proxy.innerCoordinates;
      Bounds visibleBounds;
      if (inner != null) {
         Coordinates decoration = proxy.decorationCoordinates;
         visibleBounds = null;
         if (decoration != null) {
            visibleBounds = decoration.boundingBoxOf(inner, true);
         }

         if (visibleBounds == null) {
            visibleBounds = Bounds.ZERO;
         }
      } else {
         visibleBounds = Bounds.ZERO;
      }

      // Offsets are mapped into transformed text for layout queries and mapped back before
      // returning, since layout works on the displayed text.
      int cursor = this.offsetMapping.originalToTransformed(TextRanges.getEnd(this.parent.selection));
      Bounds cursorRect = proxy.layoutResult.getCursorRect(cursor);
      float left = cursorRect.left;
      float top = cursorRect.top;
      // Example: visible height 400, cursor top 1000, pages -1 gives target y 600, one page up.
      float targetY = Sizes.getHeight(visibleBounds.getSize()) * (float)pages + top;
      return this.offsetMapping.transformedToOriginal(proxy.layoutResult.getOffsetForPosition(Offsets.of(left, targetY)));
   }

   public final List<TextEditCommand> buildItems(Function1<? super SelectionHandler, ? extends TextEditCommand> action) {
      List list;
      if (TextRanges.isCollapsed(this.selection)) {
         TextEditCommand command = action.invoke(this);
         if (command != null) {
            list = CoroutineHelpers.listOf(command);
         } else {
            // A null command gives a null list, not an empty one.
            list = null;
         }
      } else {
         // With a range selected the action is not invoked; the selected text is replaced by
         // nothing and the cursor set to the range's start.
         list = CoroutineHelpers.listOfArray(new TextEditCommand[]{new CommitText("", 0), new SetSelection(TextRanges.getMin(this.selection), TextRanges.getMin(this.selection))});
      }

      return list;
   }

   public final SelectionHandler moveBackward() {
      if (this.originalText.text.length() > 0) {
         LayoutResultProxy segment = this.segment;
         if (segment != null) {
            this.setCursor(this.calculateOffset(segment, -1));
         }
      }

      return this;
   }

   public final SelectionHandler moveForward() {
      if (this.originalText.text.length() > 0) {
         LayoutResultProxy segment = this.segment;
         if (segment != null) {
            this.setCursor(this.calculateOffset(segment, 1));
         }
      }

      return this;
   }
}
