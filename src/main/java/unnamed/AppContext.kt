@file:JvmName("AppContext")

package unnamed

import android.content.Context

/** The application's context, for Kotlin callers ([AppContextProvider.getAppContext]). */
val appContext: Context
    get() = AppContextProvider.getAppContext()
