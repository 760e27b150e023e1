package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/** What keeps the subscriptions of a conference's parts until the conference is released, which disposes of them. */
interface DisposableMediator {
    fun add(disposable: Disposable)
}
