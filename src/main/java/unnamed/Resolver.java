/*
 * A single-method callback that resolves a target within the given scope.
 */
package unnamed;

public interface Resolver {
    Object resolve(ResolveScope scope, ResolveTarget target);
}
