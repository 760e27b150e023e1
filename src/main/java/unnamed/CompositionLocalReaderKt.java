/*
 * Reads a CompositionLocal through a callback's node coordinator, throwing IllegalStateException
 * unless that node is currently attached.
 */
package unnamed;

public final class CompositionLocalReaderKt {
    public static final <T> T readCompositionLocal(ScopedCallback scopedCallback, CompositionLocal<T> compositionLocal) {
        if (!scopedCallback.getNode().isAttached) {
            throw new IllegalStateException("Cannot read CompositionLocal because the Modifier node is not currently attached.".toString());
        }
        return NodeUtils.getCoordinator(scopedCallback).compositionLocals.get(compositionLocal);
    }
}
