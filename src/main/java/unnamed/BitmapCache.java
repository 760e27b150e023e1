/*
 * Declares the contract for a bitmap cache keyed by ImageMemoryCache.Key, supporting lookup,
 * insertion and trimming.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public interface BitmapCache {
    boolean containsKey(ImageMemoryCache.Key key);

    ImageMemoryCache.Value get(ImageMemoryCache.Key key);

    void put(ImageMemoryCache.Key key, Bitmap bitmap, Map<String, ? extends Object> map, int i);

    void trimToLevel(int i);
}
