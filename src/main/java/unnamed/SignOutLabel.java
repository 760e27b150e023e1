package unnamed;

/**
 * Lazy supplier of the localized sign-out label.
 */
public final class SignOutLabel extends LambdaBase implements Function0 {
   public static final SignOutLabel INSTANCE = new SignOutLabel();

   @Override
   public final Object invoke() {
      return LanguageStrings.getString("lbl.sign.out");
   }

   public SignOutLabel() {
      super(0);
   }
}
