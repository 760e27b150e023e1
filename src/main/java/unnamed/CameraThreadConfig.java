/*
 * Immutable pair of the executor for camera work and the handler used for scheduling, with
 * value-style equality, hashing and text form. The constructor rejects a null for either field
 * with a NullPointerException naming that field.
 */
package unnamed;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CameraThreadConfig extends ThreadConfigBase {
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(Executor cameraExecutor, Handler schedulerHandler) {
        Objects.requireNonNull(cameraExecutor, "Null cameraExecutor");
        this.cameraExecutor = cameraExecutor;
        Objects.requireNonNull(schedulerHandler, "Null schedulerHandler");
        this.schedulerHandler = schedulerHandler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any ThreadConfigBase and compares through its getters, so another
        // implementation holding the same executor and handler counts as equal.
        if (!(obj instanceof ThreadConfigBase)) {
            return false;
        }
        ThreadConfigBase other = (ThreadConfigBase) obj;
        return this.cameraExecutor.equals(other.getCameraExecutor())
                && this.schedulerHandler.equals(other.getSchedulerHandler());
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with a constant XOR and multiply, over the same fields as
        // equals, so equal configs hash alike.
        return ((this.cameraExecutor.hashCode() ^ 0xf4243) * 1000003)
                ^ this.schedulerHandler.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraThreadConfig{cameraExecutor=" + this.cameraExecutor
                + ", schedulerHandler=" + this.schedulerHandler + "}";
    }

    @Override
    public final Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override
    public final Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }
}
