/*
 * Builds a transition group with ordering 1 that holds a fade, a bounds transition and a second
 * fade, added in that order.
 */
package unnamed;

public final class DefaultModules extends TransitionGroup {

    public DefaultModules() {
        setOrdering(1);
        addTransition(new FadeTransition(2));
        addTransition(new BoundsTransition());
        addTransition(new FadeTransition(1));
    }
}
