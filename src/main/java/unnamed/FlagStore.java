/*
 * Abstract store that tests for flags and reads them by string, and exposes them as LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public abstract class FlagStore extends SerialEncoder {
    public abstract boolean hasFlag(String str);

    public abstract String getFlagValue(String str);

    public abstract LiveData observeFlags();
}
