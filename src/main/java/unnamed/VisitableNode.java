package unnamed;

/**
 * Node that hands itself to the visitor.
 */
public abstract class VisitableNode extends xw {
    /**
     * Double dispatch: the visitor receives this node through j0.
     */
    @Override
    public final void a(wc7 visitor) {
        visitor.j0(this);
    }
}
