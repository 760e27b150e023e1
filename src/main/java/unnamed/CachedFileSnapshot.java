/*
 * Exposes a file from a file system as a snapshot whose byte source is opened lazily by the first
 * d() call and then cached, so later calls return the same source. close() marks the snapshot
 * closed and passes both the cached source and the Closeable given at construction to h.a. Both
 * methods are synchronized, so two concurrent first calls open only one source.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class CachedFileSnapshot extends wo2 {
    public final wo2.a metadata;
    public final mh4 file;
    public final ww1 fileSystem;
    public final String key;
    public final Closeable closeable;
    public boolean isClosed;
    /**
     * Null until d() first opens the file; close() reads it so an opened source is handed on too.
     */
    public gz4 source;

    public CachedFileSnapshot(mh4 file, ww1 fileSystem, String key, Closeable closeable) {
        super(null);
        this.file = file;
        this.fileSystem = fileSystem;
        this.key = key;
        this.closeable = closeable;
        // Metadata is always null, so b() always returns null.
        this.metadata = null;
    }

    @Override
    public final synchronized void close() {
        this.isClosed = true;
        gz4 source = this.source;
        if (source != null) {
            h.a(source);
        }
        Closeable closeable = this.closeable;
        if (closeable != null) {
            h.a(closeable);
        }
    }

    @Override
    public final synchronized e10 d() throws IOException {
        // After close() has run, d() throws IllegalStateException, even when a source is already
        // cached.
        if (!(!this.isClosed)) {
            throw new IllegalStateException("closed".toString());
        }
        gz4 cachedSource = this.source;
        if (cachedSource != null) {
            return cachedSource;
        }
        e10 source = iy4.e(this.fileSystem.l(this.file));
        this.source = (gz4) source;
        return source;
    }

    @Override
    public final wo2.a b() {
        return this.metadata;
    }
}
