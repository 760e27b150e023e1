/*
 * Reference with no receiver, built by passing CallableRef.NO_RECEIVER to its base.
 */
package unnamed;

public class UnboundCallableRef extends ReferenceBase {
    public UnboundCallableRef() {
        super(CallableRef.NO_RECEIVER);
    }
}
