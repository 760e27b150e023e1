package unnamed;

import android.view.MotionEvent;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * Pointer states together with the MotionEvent they belong to.
 */
@FieldDefaults(level = AccessLevel.PUBLIC, makeFinal = true)
@AllArgsConstructor
public final class MotionBatch {
    /**
     * Public final fields. The generated constructor takes pointers first, then event.
     */
    List<PointerState> pointers;
    MotionEvent event;
}
