package unnamed;

/**
 * What one status row shows: a title, or a status text when {@link #showStatus} is set, and the
 * addresses of its mic, camera, hand, pin, share and more icons.
 */
public class StatusItem {
    public boolean showStatus;
    public String titleText;
    public String statusText;
    public String micIconUrl;
    public String cameraIconUrl;
    public String handIconUrl;
    public String pinIconUrl;
    public String shareIconUrl;
    public String moreIconUrl;
}
