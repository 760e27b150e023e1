/*
 * Supplies an int through getValue; implementations decide what it returns.
 */
package unnamed;

public interface ValueProvider {
  public int getValue();
}
