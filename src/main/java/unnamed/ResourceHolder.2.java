package unnamed;

/**
 * getResourceClass names the type of the value returned by get.
 */
public interface ResourceHolder<Z> {
    Class<Z> getResourceClass();

    Z get();

    int getSize();

    void recycle();
}
