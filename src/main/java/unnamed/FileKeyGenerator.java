/*
 * Builds a cache key for a File model from its path, and appends ':' and the last-modified millis
 * when useModifiedTime is set, so an edited file yields a new key.
 */
package unnamed;

import java.io.File;

public final class FileKeyGenerator implements KeyProvider {
    public final boolean useModifiedTime;

    public FileKeyGenerator(boolean useModifiedTime) {
        this.useModifiedTime = useModifiedTime;
    }

    @Override
    public final String getKey(Object model, LoadOptions options) {
        File file = (File)model;
        if (useModifiedTime) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
