/*
 * Describes a sampling stage over a source flow by kind 3, a unit code and a duration, and builds
 * the SampledStream for a scope.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SampleOperator<T> implements FlowFactory<T> {
    public final int kind;
    public final ValueMapper<T> source;
    public final int unit;
    public final long durationMillis;

    public SampleOperator(ValueMapper source, int unit, long durationMillis) {
        // kind is always 3 here, yet equals and hashCode still include it.
        this.kind = 3;
        this.source = source;
        this.unit = unit;
        this.durationMillis = durationMillis;
    }

    public boolean equals(Object other) {
        boolean same;
        if (other instanceof SampleOperator && ((SampleOperator)other).kind == this.kind && Intrinsics.a(((SampleOperator)other).source, this.source) && ((SampleOperator)other).unit == this.unit && ((SampleOperator)other).durationMillis == this.durationMillis) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    public int hashCode() {
        int result = this.kind * 31;
        result = (this.source.hashCode() + result) * 31;
        result = (TimeConversions.hashCodeOf(this.unit) + result) * 31;
        long duration = this.durationMillis;
        // The long duration is folded into an int by xoring its high and low 32 bits.
        return result + (int) (duration ^ duration >>> 32);
    }

    public DataStream create(FlowScope scope) {
        // The source is mapped to a flow for the given scope first, and its result becomes the
        // input of the sampled stream.
        return new SampledStream<>(this.kind, this.source.mapFlow(scope), this.unit, this.durationMillis, null);
    }
}
