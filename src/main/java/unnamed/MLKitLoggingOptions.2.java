package unnamed;

public final class MLKitLoggingOptions extends tu8 {
    public final int firelogEventType;
    public final boolean enableFirelog;
    public final String libraryName;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the tu8 accessors, so it can equal another tu8 implementation holding
        // the same three values.
        if (obj instanceof tu8) {
            tu8 loggingOptions = (tu8) obj;
            return this.libraryName.equals(loggingOptions.b()) && this.enableFirelog == loggingOptions.c() && this.firelogEventType == loggingOptions.a();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same fields as equals, with multiplier 1000003. The boolean hashes to 1231 or
        // 1237, matching Boolean.hashCode.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        String libraryName = this.libraryName;
        boolean enableFirelog = this.enableFirelog;
        int firelogEventType = this.firelogEventType;
        StringBuilder sb = new StringBuilder();
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(libraryName);
        sb.append(", enableFirelog=");
        sb.append(enableFirelog);
        sb.append(", firelogEventType=");
        sb.append(firelogEventType);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final int a() {
        return this.firelogEventType;
    }

    @Override
    public final String b() {
        return this.libraryName;
    }

    @Override
    public final boolean c() {
        return this.enableFirelog;
    }

    /**
     * libraryName must not be null, because equals and hashCode dereference it.
     */
    public MLKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }
}
