/*
 * Shared no-argument Kotlin function that returns the LanguageStrings entry for its sign-out key
 * each time it is invoked.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignOutLabel extends Lambda implements Function0 {
   public static final SignOutLabel INSTANCE = new SignOutLabel();

   @Override
   public final Object invoke() {
      return LanguageStrings.get("lbl.sign.out");
   }

   public SignOutLabel() {
      super(0);
   }
}
