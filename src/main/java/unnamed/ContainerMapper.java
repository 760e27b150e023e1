/*
 * Maps a value in one of three ways chosen by kind: 0 reports whether a list contains Boolean
 * true, 1 wraps a camera info source, and any other kind wraps the lifecycle object.
 */
package unnamed;

import java.util.List;

public final class ContainerMapper implements ConfigMapper {
    public static final ContainerMapper CONTAINS_TRUE = new ContainerMapper(0);
    public static final ContainerMapper CAMERA_STATE_OBSERVER = new ContainerMapper(1);
    public static final ContainerMapper CAMERA_LIFECYCLE = new ContainerMapper(2);
    public final int kind;

    public ContainerMapper(int kind) {
        this.kind = kind;
    }

    public Object map(Object value) {
        switch(this.kind) {
        case 0:
            return ((List)value).contains(true);
        case 1:
            return new CameraStateWrapper((CameraInfoSource)value);
        default:
            return new LifecycleCameraWrapper((androidx.camera.lifecycle.b)value);
        }
    }
}
