package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a document: a GET of {@code url} with the app's HTTP client, giving the response body.
 * A response other than 2xx fails with an IOException.
 */
public final class PdfRequest implements Callable<ResponseBody> {
    private final String url;
    private final OkHttpClient client;

    public PdfRequest(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    @Override
    public ResponseBody call() throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        if (!response.isSuccessful() || response.body() == null) {
            response.close();
            throw new IOException("Download of " + url + " failed: HTTP " + response.code());
        }
        return response.body();
    }
}
