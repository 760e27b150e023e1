/*
 * Runs a TaskRequest and hands back a Callback; BEGIN_VALUE is a constant 0.
 */
package unnamed;

import kotlin.Unit;

public interface TaskRunner {
	static int createBeginValue() {
		return 0;
	}

	public static final int BEGIN_VALUE = createBeginValue();

	Callback<Unit> execute(TaskRequest task);
}
