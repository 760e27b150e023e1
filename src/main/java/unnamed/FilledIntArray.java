/*
 * Singleton that hands IntArrayBase a 32-element array with every entry set to 5.
 */
package unnamed;

public final class FilledIntArray extends IntArrayBase {
    public static final FilledIntArray INSTANCE = new FilledIntArray();

    public FilledIntArray() {
        super(createFilledArray());
    }

    /**
     * Static so it can run before the superclass constructor receives its result.
     */
    private static int[] createFilledArray() {
        int[] intArray = new int[32];
        int idx = 0;
        for(;idx < 32; ++idx) {
            intArray[idx] = 5;
        }
        return intArray;
    }
}
