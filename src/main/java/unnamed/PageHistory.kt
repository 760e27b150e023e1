package unnamed

import io.reactivex.subjects.BehaviorSubject
import java.util.Stack

/**
 * The site pages the event screen has opened, newest on top, which also publishes the page on top
 * ([pages]; empty text when none) so the drawer can mark the page shown.
 */
class PageHistory : Stack<String>() {

    val pages: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    override fun push(item: String): String {
        val pushed = super.push(item)
        pages.onNext(item)
        return pushed
    }

    override fun pop(): String {
        val popped = super.pop()
        pages.onNext(lastOrNull() ?: "")
        return popped
    }

    override fun clear() {
        super.clear()
        pages.onNext("")
    }
}
