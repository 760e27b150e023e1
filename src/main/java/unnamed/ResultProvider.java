/*
 * Coroutine context element that exposes a result. ProviderKey.instance is a shared key object
 * typed to ResultProvider.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
public interface ResultProvider extends CoroutineContext.Element {
    Object getResult();

    final class ProviderKey implements CoroutineContext.Key<ResultProvider> {
        public static final ResultProvider.ProviderKey instance = new ResultProvider.ProviderKey();
    }
}
