package unnamed;

/**
 * Combines FlowBuilder with Observer2 and declares no members of its own.
 */
public abstract class SingleObserverBase<T> extends FlowBuilder<T> implements Observer2<T> {
}
