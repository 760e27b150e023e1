package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Runs when the portal home subscribes to its event fetch: tells the screen a load is coming, and
 * shows the spinner when there is nothing stored to show meanwhile ([isDataEmpty]).
 */
class FetchSubscribeHandler(
    private val isDataEmpty: Ref.BooleanRef,
    private val listener: PortalEventListingListener,
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        listener.onPrepareLoad()
        if (isDataEmpty.element) {
            listener.showLoading()
        }
    }
}
