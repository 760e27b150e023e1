package unnamed;

/**
 * Told when a form submit fails, with the server's error body (field errors under
 * errors.&lt;form id&gt;), so the form can show them.
 */
public interface ErrorCallback {
    void appError(String errorBody);
}
