/*
 * Holds one primary and one secondary store per instance, plus a shared array of three default
 * sizes.
 */
package unnamed;

public final class ModelHolder {
    public static final int[] DEFAULT_SIZES = new int[]{1, 1, 2};

    public final PrimaryStore   primaryStore     = new PrimaryStore();
    public final SecondaryStore secondaryStore = new SecondaryStore();
}
