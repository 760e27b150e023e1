/*
 * Callback applied to successive zf4 values that share one float buffer, one cursor and one
 * offset. Each call clamps the value's range to bounds and fills boxes into points starting at the
 * cursor. It then shifts their vertical coordinates by the offset gathered so far, moves the
 * cursor past them and adds the value's height to the offset. Because the cursor and offset carry
 * over from call to call, the order of calls decides how far each value's boxes are shifted.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StrokeSegmentDrawer extends Lambda implements Function1 {
    public final long bounds;
    public final float[] points;
    public final IntHolder cursor;
    public final FloatHolder offset;

    @Override
    public final Object invoke(Object obj) {
        zf4 info = (zf4) obj;
        long mask = this.bounds;
        float[] buffer = this.points;
        IntHolder indexHolder = this.cursor;
        FloatHolder offsetHolder = this.offset;

        // Clamps the range to bounds. For example, with info.b = 3, info.c = 20 and bounds from 5
        // to 12, the range becomes 5 to 12.
        int rangeStart = info.b > SizeUtils.getMin(mask) ? info.b : SizeUtils.getMin(mask);
        int rangeEnd = info.c < SizeUtils.getMax(mask) ? info.c : SizeUtils.getMax(mask);
        long start = ov8.d(info.b(rangeStart), info.b(rangeEnd));
        info.a.a(start, buffer, indexHolder.value);
        int startIndex = indexHolder.value;
        // Four floats per box. For example, a start of length 3 ends the write 12 floats past the
        // cursor.
        int endIndex = startIndex + (SizeUtils.getLength(start) * 4);

        // each box is four floats; shift its top and bottom by the height accumulated so far
        for (int i = indexHolder.value; i < endIndex; i += 4) {
            buffer[i + 1] += offsetHolder.value;
            buffer[i + 3] += offsetHolder.value;
        }

        indexHolder.value = endIndex;
        // The boxes of the next call are shifted by this height as well.
        offsetHolder.value += info.a.getHeight();
        return Unit.INSTANCE;
    }

    public StrokeSegmentDrawer(long bounds, float[] points, IntHolder cursor, FloatHolder offset) {
        super(1);
        this.bounds = bounds;
        this.points = points;
        this.cursor = cursor;
        this.offset = offset;
    }
}
