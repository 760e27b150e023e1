/*
 * Immutable logging options: a library name, the enableFirelog flag and an event type. equals
 * matches any LoggingOptions whose getters report the same three values, and hashCode mixes the
 * same three fields with the 1000003 multiplier.
 */
package unnamed;

public final class MlKitLoggingOptions extends LoggingOptions {
    public final String libraryName;
    public final boolean enableFirelog;
    public final int firelogEventType;

    @Override
    public final int getFirelogEventType() {
        return this.firelogEventType;
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final boolean getEnableFirelog() {
        return this.enableFirelog;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoggingOptions)) {
            return false;
        }
        LoggingOptions options = (LoggingOptions) obj;
        return this.libraryName.equals(options.getLibraryName()) && this.enableFirelog == options.getEnableFirelog() && this.firelogEventType == options.getFirelogEventType();
    }

    public final int hashCode() {
        // The flag hashes as 1231 when true and 1237 when false, the values Boolean.hashCode uses;
        // the expression true != enableFirelog chooses 1237 when the flag is off.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    public final String toString() {
        String str = this.libraryName;
        boolean z = this.enableFirelog;
        int i = this.firelogEventType;
        // For ("x", true, 5), the text is the fixed prefix, then libraryName=x,
        // enableFirelog=true, firelogEventType=, after which EncoderRegistry.appendAndBuild is
        // given 5 and "}".
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(str);
        sb.append(", enableFirelog=");
        sb.append(z);
        sb.append(", firelogEventType=");
        return EncoderRegistry.appendAndBuild(sb, i, "}");
    }

    public MlKitLoggingOptions(String str, boolean z, int i) {
        this.libraryName = str;
        this.enableFirelog = z;
        this.firelogEventType = i;
    }
}
