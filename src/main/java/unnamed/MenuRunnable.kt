package unnamed

import android.view.Menu

/**
 * Tints a menu's icons again, once the theme's colours have had time to load after the menu was
 * inflated. The case id tells the call sites apart and does not change the behaviour.
 */
class MenuRunnable(private val menu: Menu, private val caseId: Int) : Runnable {
    override fun run() {
        menu.enableIconsInMenu(null)
    }
}
