/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer and Predicate, so a single object can
 * serve as either. For test, kind 1 passes the function and value to IFrameWebView.testCallback,
 * and every other kind invokes the function and unboxes its result. accept ignores kind, always
 * invokes the function and discards the result.
 */
package unnamed;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

import com.zoho.backstage.customSection.embed.IFrameWebView;

public final class CallbackAdapter implements Consumer, Predicate {

   @Override
   public boolean test(Object t) {
      switch (this.kind) {
         case 0: {
            Function1 function = this.callback;
            // A null result or one that is not a Boolean throws while it is cast or unboxed.
            return ((Boolean) function.invoke(t)).booleanValue();
         }
         case 1:
            return IFrameWebView.testCallback(this.callback, t);
         case 2: {
            Function1 function = this.callback;
            return ((Boolean) function.invoke(t)).booleanValue();
         }
         default: {
            Function1 function = this.callback;
            return ((Boolean) function.invoke(t)).booleanValue();
         }
      }
   }

   @Override
   public void accept(Object t) {
      switch (this.kind) {
         case 0:
            this.callback.invoke(t);
            break;
         case 1:
            this.callback.invoke(t);
            break;
         default:
            this.callback.invoke(t);
      }
   }

   public CallbackAdapter(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   public final Function1 callback;
   public final int kind;
}
