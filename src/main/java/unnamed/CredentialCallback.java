/*
 * Callback that receives a URL string, a user name and a password together.
 */
package unnamed;

public interface CredentialCallback {
    void onCredentials(String urls, String username, String password);

}
