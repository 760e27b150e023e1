/*
 * Shared no-argument Kotlin function that returns the LanguageStrings entry for its exit key each
 * time it is invoked.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExitLabel extends Lambda implements Function0 {
   public static final ExitLabel INSTANCE = new ExitLabel();

   @Override
   public final Object invoke() {
      return LanguageStrings.get("lbl.exit.event");
   }

   public ExitLabel() {
      super(0);
   }
}
