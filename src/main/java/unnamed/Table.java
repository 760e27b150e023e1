/*
 * Holds a byte buffer and a table position, and resolves field slots through a vtable located
 * relative to that position.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

public class Table {
    public ByteBuffer bb;
    public int bufPos;

    // Thread-local UTF-8 helpers; they are created but never kept.
    static {
        new ThreadLocal<CharsetDecoder>() {
            @Override
            public final CharsetDecoder initialValue() {
                return Charset.forName("UTF-8").newDecoder();
            }
        };
        new ThreadLocal<Charset>() {
            @Override
            public final Charset initialValue() {
                return Charset.forName("UTF-8");
            }
        };
        new ThreadLocal<>();
    }

    /**
     * The int at bufPos is the distance back to the vtable, whose first short is its length. For
     * example, if bufPos is 100 and holds 12, the vtable is at 88; if the short at 88 is 8, slot 4
     * reads the short at 92 and slot 10 returns 0.
     */
    public final int offset(int vtableOffset) {
        int vtable = this.bufPos - this.bb.getInt(this.bufPos);
        return vtableOffset < this.bb.getShort(vtable) ? this.bb.getShort(vtable + vtableOffset) : 0;
    }

}
