/*
 * Observer that hands each changed value to a stored one-argument function. Every variant value
 * takes the same path.
 */
package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ForwardingObserver implements Observer {
   public final int variant;
   public final Function1 callback;

   public ForwardingObserver(Function1 callback, int variant) {
      this.variant = variant;
      this.callback = callback;
   }

   @Override
   public final void onChanged(Object t) {
      switch(this.variant) {
      case 0: {
         Function1 target = this.callback;
         // If the callback is null, this Kotlin check throws before the invoke.
         Intrinsics.checkNotNullParameter(target, "$tmp0");
         target.invoke(t);
         break;
      }
      default: {
         Function1 target = this.callback;
         Intrinsics.checkNotNullParameter(target, "$tmp0");
         target.invoke(t);
      }
      }

   }
}
