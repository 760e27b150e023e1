/*
 * Creates a view model from the injected provider registered for exactly the requested class; an
 * unregistered class throws a NullPointerException.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(
    val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModelCreator = creators[modelClass]!!
        return viewModelCreator.get() as T
    }
}
