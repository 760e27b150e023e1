/*
 * Closeable resource that reports its current position and total size.
 */
package unnamed;

public interface CountedResource extends AutoCloseable {
   @Override
   void close();

   long getPosition();

   long size();
}
