/*
 * Gives a fragment its own lifecycle, saved-state registry and ViewModelStore, and supplies the
 * extras and factory used to create view models in that store. ensureInitialized creates the
 * lifecycle registry and saved-state controller lazily, and the three getters call it first. The
 * extras and the fallback factory both find the Application by unwrapping the fragment's context,
 * and both attach the fragment and its bundle field v.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistry;

public final class FragmentViewModelOwner implements HasDefaultViewModelProviderFactory, SavedStateRegistryOwner, ViewModelStoreOwner {
    public ViewModelProvider.Factory defaultViewModelFactory;
    public LifecycleRegistry lifecycleRegistry = null;
    /**
     * Set together with lifecycleRegistry on first initialization; both stay null until then.
     */
    public SavedStateRegistryController savedStateController = null;
    public final Fragment fragment;
    public final ViewModelStore viewModelStore;

    public FragmentViewModelOwner(Fragment fragment, ViewModelStore viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    public final void ensureInitialized() {
        // A null lifecycleRegistry is the only first-time check, so the registry and the
        // controller are built and attached exactly once.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new LifecycleRegistry(this);
            SavedStateRegistryController controller = new SavedStateRegistryController(this);
            this.savedStateController = controller;
            controller.attach();
        }
    }

    @Override
    public final CreationExtras getDefaultViewModelCreationExtras() {
        Application application;
        // Unwrap context wrappers until the Application is found
        Context applicationContext = this.fragment.J0().getApplicationContext();
        while (true) {
            if (!(applicationContext instanceof ContextWrapper)) {
                application = null;
                break;
            } else {
                // Application is itself a ContextWrapper, so it is tested inside this branch.
                // Reaching a context that isn't a wrapper ends the walk with null.
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }
        }
        MutableCreationExtras extras = new MutableCreationExtras();
        if (application != null) {
            // Without an Application, the extras simply lack that key.
            extras.map.put(ViewModelProvider.AndroidViewModelFactory.a_2.a_3.a, application);
        }
        extras.map.put(SavedStateHandleSupport.a_4, this.fragment);
        extras.map.put(SavedStateHandleSupport.b_3, this);
        Bundle bundle = this.fragment.v;
        if (bundle != null) {
            extras.map.put(SavedStateHandleSupport.c_3, bundle);
        }
        return extras;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        // A factory that differs from the fragment's i0 is used as is and cached. Otherwise a
        // SavedStateViewModelFactory is built once and reused on later calls.
        if (!defaultViewModelProviderFactory.equals(this.fragment.i0)) {
            this.defaultViewModelFactory = defaultViewModelProviderFactory;
            return defaultViewModelProviderFactory;
        }
        if (this.defaultViewModelFactory == null) {
            Application application = null;
            // Same unwrapping as for the extras, stopping once an Application is found;
            // application stays null if none is found.
            for (Context applicationContext = this.fragment.J0().getApplicationContext(); application == null && (applicationContext instanceof ContextWrapper); applicationContext = ((ContextWrapper) applicationContext).getBaseContext()) {
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                }
            }
            Fragment owner = this.fragment;
            this.defaultViewModelFactory = new SavedStateViewModelFactory(application, owner, owner.v);
        }
        return this.defaultViewModelFactory;
    }

    @Override
    public final Lifecycle getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return this.savedStateController.savedStateRegistry;
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }

    /**
     * Unlike the getters, this doesn't call ensureInitialized. A getter must have run first, or
     * lifecycleRegistry is null and this throws NullPointerException.
     */
    public final void handleLifecycleEvent(Lifecycle.Event event) {
        this.lifecycleRegistry.handleLifecycleEvent(event);
    }
}
