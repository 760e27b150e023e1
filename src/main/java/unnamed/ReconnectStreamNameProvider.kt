/*
 * Supplies the fixed name string reconnectStream each time it is invoked.
 */
package unnamed

internal object ReconnectStreamNameProvider : () -> Any? {
  override fun invoke(): Any? {
    return "reconnectStream"
  }
}
