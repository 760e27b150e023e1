/*
 * Receives either a result of type V or a Throwable.
 */
package unnamed;

public interface ResultCallback2<V> {
   void onSuccess(V result);

   void onError(Throwable e);
}
