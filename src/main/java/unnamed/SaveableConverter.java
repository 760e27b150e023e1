/*
 * Converts values both ways between an original type and a saveable form, with a SaveScope given
 * when saving.
 */
package unnamed;

public interface SaveableConverter<Original, Saveable> {
   Original toOriginal(Saveable saveable);

   Saveable toSaveable(SaveScope scope, Original original);
}
