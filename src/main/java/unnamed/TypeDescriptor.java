/*
 * Value holder for a label, a code, flags and an extra number.
 */
package unnamed;

public final class TypeDescriptor {
    public final String label;
    public final int code;
    public final int extra;
    public final int flags;

    public TypeDescriptor(String label2, int code2, int flags2) {
        this.label = label2;
        this.code = code2;
        this.flags = flags2;
        // The three-argument form sets extra to -1 to mark that none was given.
        this.extra = -1;
    }

    public TypeDescriptor(String label2, int code2, int flags2, int extra2) {
        this.label = label2;
        this.code = code2;
        this.flags = flags2;
        this.extra = extra2;
    }
}
