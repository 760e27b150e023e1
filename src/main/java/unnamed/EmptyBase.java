/*
 * Final subclass of BaseComponent that adds no fields or behavior.
 */
package unnamed;

public final class EmptyBase extends BaseComponent {
}
