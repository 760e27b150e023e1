package unnamed;

/**
 * The site session could not be obtained without the user: the sign-in screen has to be shown.
 */
public final class SignInRequiredException extends Exception {
    public SignInRequiredException() {
        super("Sign in required");
    }
}
