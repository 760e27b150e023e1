/*
 * Interface for an immutable set of elements looked up by key, with plus to combine contexts, fold
 * to walk the elements, minusKey to drop one and get to find one. An Element is a context holding
 * only itself. DefaultImpls gives the single-element behaviour each Element can delegate to.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
    public interface Element extends CoroutineContext {
        public static final class DefaultImpls {
            public static CoroutineContext plus(Element element, CoroutineContext context) {
                CoroutineContext coroutineContext = context;
                Intrinsics.checkNotNullParameter(coroutineContext, "context");
                // Adding the empty context changes nothing, so the element itself is returned.
                if (coroutineContext != EmptyCoroutineContext.INSTANCE) {
                    // Folding starts from this element and passes each element of the other
                    // context through PlusFolder to build the combined context.
                    return (CoroutineContext) coroutineContext.fold(element, PlusFolder.INSTANCE);
                }
                return element;
            }

            /**
             * An element matches only its own key, so get returns the element itself or null.
             */
            public static <E extends Element> E get(Element element, Key<E> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                if (!Intrinsics.areEqual(element.getKey(), key)) {
                    return null;
                }
                return (E) element;
            }

            /**
             * Removing the element's own key leaves the empty context; any other key leaves the
             * element unchanged.
             */
            public static CoroutineContext minusKey(Element element, Key<?> key) {
                Intrinsics.checkNotNullParameter(key, "key");
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
            }
        }

        @Override
        <E extends Element> E get(Key<E> key);

        Key<?> getKey();
    }

    public interface Key<E extends Element> {
    }

    CoroutineContext plus(CoroutineContext context);

    <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> function2);

    CoroutineContext minusKey(Key<?> key);

    <E extends Element> E get(Key<E> key);
}
