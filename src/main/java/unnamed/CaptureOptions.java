/*
 * Mutable bag of capture state; its boxed fields stay null until assigned.
 */
package unnamed;

public final class CaptureOptions {
    public Long lastUpdated;
    public CaptureStatus status;
    public Boolean hasPermission;
    public Boolean hasFlash;
    public Boolean isStable;
}
