/*
 * Value object carrying the wait before the next request, in milliseconds. equals accepts any
 * LogResponseBase that reports the same wait.
 */
package unnamed;

public final class LogResponseWithDelay extends LogResponseBase {
    public final long nextRequestWaitMillis;

    public LogResponseWithDelay(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof LogResponseBase) && this.nextRequestWaitMillis == ((LogResponseBase) obj).getNextRequestWaitMillis();
    }

    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode does,
        // and then XORs with 1000003. For example, a wait of 0 hashes to 1000003.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    public final String toString() {
        StringBuilder d = StringBuilderFactory.create("LogResponse{nextRequestWaitMillis=");
        d.append(this.nextRequestWaitMillis);
        d.append("}");
        return d.toString();
    }
}
