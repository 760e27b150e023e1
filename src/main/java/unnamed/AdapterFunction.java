/*
 * One-argument Kotlin function that ignores its input and returns a new BoundAdapter over the
 * stored factory on every call; super(1) declares arity one.
 */
package unnamed;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.functions.Function1;

public final class AdapterFunction extends FunctionBase implements Function1 {
    public final JsonAdapter.Factory adapter;

    public AdapterFunction(JsonAdapter.Factory factory) {
        super(1);
        this.adapter = factory;
    }

    @Override
    public final Object invoke(Object input) {
        return new BoundAdapter(this.adapter);
    }
}
