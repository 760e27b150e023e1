package com.zoho.backstage

/**
 * The app's object graph: what the screens and services are given instead of building it
 * themselves. Built once by [PortalApplication].
 */
class AppComponent(val application: PortalApplication) {

    companion object {
        @JvmStatic
        fun getInstance(): AppComponent = PortalApplication.getInstance().component()
    }
}
