/*
 * Value holder that can also be disposed as an RxJava Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface StateHolder<T> extends ValueHolder<T>, Disposable {
}
