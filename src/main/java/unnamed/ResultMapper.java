/*
 * Singleton function that turns a Retrofit Response into a Single. A successful response is passed
 * on as the value, and any other response becomes an HttpException error.
 */
package unnamed;

import retrofit2.Response;
import retrofit2.HttpException;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultMapper extends Lambda implements Function1 {

    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Response<?> apiResponse = (Response<?>) obj;
        Intrinsics.checkNotNullParameter(apiResponse, "it");
        // isSuccessful covers codes 200 to 299, so a 304 or 404 takes the error path.
        if (apiResponse.isSuccessful()) {
            return RxExtensionsKt.justValue(apiResponse);
        }
        return Single.error(new HttpException(apiResponse));
    }
}
