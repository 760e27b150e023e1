/*
 * Groups what image-type lookups need: header parsers, a pool, storage, a content resolver and a
 * file factory. No logic runs here; the constructor only stores its arguments.
 */
package unnamed;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public final class ImageTypeRegistry {
    /**
     * The constructor always assigns this one object, so every registry uses the same factory.
     */
    public static final ImageFileFactory DEFAULT_FACTORY = new ImageFileFactory();
    public final ImageFileFactory factory;
    public final ImagePool pool;
    public final Storage storage;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;


    public ImageTypeRegistry(List<ImageHeaderParser> parsers, ImagePool pool, Storage storage, ContentResolver contentResolver) {
        super();
        this.parsers = parsers;
        this.factory = DEFAULT_FACTORY;
        this.pool = pool;
        this.storage = storage;
        this.contentResolver = contentResolver;
    }
}
