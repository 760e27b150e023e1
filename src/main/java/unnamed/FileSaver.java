/*
 * Saves a downloaded OkHttp ResponseBody as a Kotlin Function1. The bytes go to a sibling file
 * with a ".part" suffix, and only a rename puts them under the target name, which invoke then
 * returns. Either failure deletes the partial file and throws a RuntimeException wrapping an
 * IOException.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to {@code file} and gives the file. A failed write leaves no partial file.
 */
public final class FileSaver extends Lambda implements Function1 {
    private final File file;

    public FileSaver(File file) {
        super(1);
        this.file = file;
    }

    @Override
    public Object invoke(Object body) {
        File partial = new File(file.getPath() + ".part");
        try (ResponseBody responseBody = (ResponseBody) body;
             InputStream in = responseBody.byteStream();
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            partial.delete();
            throw new RuntimeException(e);
        }
        // renameTo reports failure by returning false rather than by throwing, so the result is
        // checked here.
        if (!partial.renameTo(file)) {
            partial.delete();
            throw new RuntimeException(new IOException("Cannot save " + file));
        }
        return file;
    }
}
