/*
 * No-argument function that reads the request's statusMessage on each call, so it returns the
 * current value rather than one captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PropertyProvider extends Lambda implements Function0 {
	public final RoomRequest request;

	@Override
	public final Object invoke() {
		return this.request.statusMessage;
	}

	public PropertyProvider(RoomRequest roomRequest) {
		super(0);
		this.request = roomRequest;
	}
}
