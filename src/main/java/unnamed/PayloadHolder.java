/*
 * Empty generic class carrying only its type parameter P.
 */
package unnamed;

public final class PayloadHolder<P> {}
