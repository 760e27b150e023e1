/*
 * Declares one method that returns the ComponentRegistration entries this holder supplies.
 */
package unnamed;

import java.util.List;

public interface ComponentsHolder {
    List<ComponentRegistration<?>> getComponents();
}
