package unnamed;

import android.content.Context;

/*
 * Disk cache factory using the "image_manager_disk_cache" directory name.
 */
public final class DiskCacheFactory implements DiskCache.Factory {
    /**
     * Always "image_manager_disk_cache"; the constructor cannot change it.
     */
    public final String cacheDirName;
    public final Context context;

    public DiskCacheFactory(Context context) {
        this.context = context;
        this.cacheDirName = "image_manager_disk_cache";
    }
}
