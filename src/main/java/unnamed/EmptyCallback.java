package unnamed;

/**
 * A callback with no behaviour of its own.
 */
public final class EmptyCallback implements Notifier.Callback {

}
