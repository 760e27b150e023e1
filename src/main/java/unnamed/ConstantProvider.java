/*
 * No-argument function that returns, on every call, the same ErrorListener it was built with.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantProvider extends Lambda implements Function0 {
	public final ErrorListener errorListener;

	@Override
	public final Object invoke() {
		return this.errorListener;
	}

	public ConstantProvider(ErrorListener errorListener) {
		super(0);
		this.errorListener = errorListener;
	}
}
