/*
 * Immutable holder pairing a media source and metadata with a long timestamp, exposed through the
 * ResponseWrapper getters; no argument is checked, so nulls are stored as given.
 */
package unnamed;

public final class DataSnapshot extends ResponseWrapper {
    public final MediaType source;
    public final long timestamp;
    public final Metadata meta;

    public DataSnapshot(MediaType source, long timestamp, Metadata meta) {
        this.source = source;
        this.timestamp = timestamp;
        this.meta = meta;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final MediaType getSource() {
        return this.source;
    }

    @Override
    public final Metadata getMeta() {
        return this.meta;
    }
}
