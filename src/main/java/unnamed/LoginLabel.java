package unnamed;

/**
 * Lazy supplier of the localized login label.
 */
public final class LoginLabel extends LambdaBase implements Function0 {
   public static final LoginLabel INSTANCE = new LoginLabel();

   @Override
   public final Object invoke() {
      return LanguageStrings.getString("lbl.login");
   }

   public LoginLabel() {
      super(0);
   }
}
