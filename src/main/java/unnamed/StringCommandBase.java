/*
 * Abstract serial encoder whose subclasses accept a command string through setCommand.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
public abstract class StringCommandBase extends SerialEncoder {
    public abstract void setCommand(String str);
}
