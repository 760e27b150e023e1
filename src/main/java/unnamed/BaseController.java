/*
 * Abstract base for a controller that works with compositions and content references. Subclasses
 * must provide the lifecycle hooks (attach, bind, compose, update, detach, destroy), readiness,
 * type and coroutine context. The listener, event and release hooks default to doing nothing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Set;

public abstract class BaseController {
    
    public void addListeners(Set<InspectionEntry> set) {
    }

    public void handleEvent(Composer composer) {
    }

    public void handleAction(Composer composer) {
    }

    public abstract CoroutineContext getProvider();

    public abstract void attach(CompositionHandle composition);

    public abstract void bind(ContentReference reference);

    public abstract void compose(CompositionHandle composition, Function2<? super Composer, ? super Integer, Unit> content);

    /**
     * Returning null means no stored state exists for the reference; subclasses that keep state
     * override this.
     */
    public ContentState lookup(ContentReference reference) {
        return null;
    }

    public abstract void detach(CompositionHandle composition);

    public abstract void destroy(CompositionHandle composition);

    public abstract boolean isReady();

    public LocalsMap getDefaultConfig() {
        // The default config is the shared empty locals instance rather than null, so callers can
        // use it without a null check.
        return EmptyLocals.INSTANCE;
    }

    public abstract int getType();

    public void reset() {
    }

    public abstract void update(ContentReference reference, ContentState state);

    public HostContext getOptionalHost() {
        return null;
    }

    public void release() {
    }
}
