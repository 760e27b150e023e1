package unnamed;

/**
 * Utility class to access device's CPU information.
 */
public final class CpuInfo {
    /**
     * Read once at class load, so later changes in available processors are not seen.
     */
    public static final int processorCount =
            Runtime.getRuntime().availableProcessors();
}
