package unnamed;

import android.app.Activity;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The error step of a profile photo upload. As a Function it hands the task on with the error's
 * underlying cause (unwrapped from the composite errors the steps add); as a Consumer it tells the
 * user that the upload failed. The case id tells the call sites apart and does not change the
 * behaviour.
 */
public final class UploadErrorHandler implements Function<Throwable, SingleSource<Object>>, Consumer<Throwable> {
    private final Activity activity;
    private final int caseId;

    public UploadErrorHandler(Activity activity) {
        this(activity, 0);
    }

    public UploadErrorHandler(Activity activity, int caseId) {
        this.activity = activity;
        this.caseId = caseId;
    }

    @Override
    public SingleSource<Object> apply(Throwable error) {
        Throwable cause = RxExtensionsKt.findNonCompositeCause(error);
        return Single.error(cause != null ? cause : error);
    }

    @Override
    public void accept(Throwable error) {
        new AvatarErrorHandler(activity).invoke(error);
    }
}
