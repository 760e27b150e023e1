/*
 * Gives access to a Repository and resolves a ServiceEntry from a string.
 */
package unnamed;

public interface ServiceProvider {
    Repository getRepository();

    ServiceEntry resolve(String str);
}
