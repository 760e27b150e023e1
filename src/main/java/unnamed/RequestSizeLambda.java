/*
 * No-argument function that, on each call, passes 1073741824 (1 << 30) to audioBridge.addFlag and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestSizeLambda extends Lambda implements Function0 {
	public final AudioBridge audioBridge;

	@Override
	public final Object invoke() {
		this.audioBridge.addFlag(1073741824);
		return Unit.INSTANCE;
	}

	public RequestSizeLambda(AudioBridge audioBridge) {
		super(0);
		this.audioBridge = audioBridge;
	}
}
