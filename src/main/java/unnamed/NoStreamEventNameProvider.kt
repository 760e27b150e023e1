/*
 * Supplies the fixed event name string onNoStreamFromClient each time it is invoked.
 */
package unnamed

internal object NoStreamEventNameProvider : () -> Any? {
  override fun invoke(): Any? {
    return "onNoStreamFromClient"
  }
}
