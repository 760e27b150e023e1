/*
 * Bridges drag input to a ScrollLogic: accept feeds a single float delta straight into
 * performScroll with the stored drag behavior, while drag runs a caller's block inside a
 * user-input-priority scroll on the logic's scrollable state. drag returns the suspension marker
 * while suspended and Unit once complete.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function22;

public final class DraggableState implements DragHandler, FloatCallback {
   public ScrollLogic scrollState;
   public ScrollHandle dragBehavior;

   public DraggableState(ScrollLogic scrollState) {
      this.scrollState = scrollState;
      this.dragBehavior = androidx.compose.foundation.gestures.a.c_3;
   }

   @Override
   public final void accept(float delta) {
      ScrollLogic scrollState = this.scrollState;
      scrollState.performScroll(this.dragBehavior, scrollState.toOffset(delta), 1);
   }

   @Override
   public final Object drag(Function22 block, Continuation continuation) {
      Object result = this.scrollState.scrollableState.scroll(ScrollPriority.UserInput, new DragScopeBlock(this, block, null), continuation);
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != suspended) {
         result = Unit.INSTANCE;
      }

      if (result == suspended) {
         return result;
      } else {
         return Unit.INSTANCE;
      }
   }
}
