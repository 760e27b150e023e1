/*
 * Shared no-argument Kotlin function that returns the LanguageStrings entry for its login key each
 * time it is invoked.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginLabel extends Lambda implements Function0 {
   public static final LoginLabel INSTANCE = new LoginLabel();

   @Override
   public final Object invoke() {
      return LanguageStrings.get("lbl.login");
   }

   public LoginLabel() {
      super(0);
   }
}
