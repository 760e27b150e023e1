/*
 * Store with a movable position: reset, seek, peek, typed reads and puts.
 */
package unnamed;

public interface Storage {
   void reset();

   void seek(int position);

   Object peek();

   <T> T getTyped(int position, Class<T> type);

   <T> void put(T value);
}
