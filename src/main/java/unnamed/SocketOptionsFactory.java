/*
 * No-argument lambda that builds SocketOptions from 111 and sets four extra bits in its flags on
 * each call; WmsClient caches the result lazily.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SocketOptionsFactory extends Lambda implements Function0 {
    public static final SocketOptionsFactory INSTANCE = new SocketOptionsFactory();

    @Override // unnamed.Function0
    public final Object invoke() {
        SocketOptions options = new SocketOptions(111);
        // OR only adds bits, so any bits the constructor already set stay set.
        options.flags = options.flags | 2L | 0x40L | 8L | 4L;
        return options;
    }

    public SocketOptionsFactory() {
        super(0);
    }
}
