package unnamed;

/**
 * Marks where an Rx chain was assembled: RxExtensionsKt's wrapErrors functions create one per chain
 * and pair it with each upstream error in a CompositeException, so the error's report carries the
 * stack trace of the call site. findCompositeCause and findNonCompositeCause tell it apart from the
 * real error.
 */
public final class CompositeMarker extends Throwable {

    public CompositeMarker() {
        super("Rx chain assembled here");
    }
}
