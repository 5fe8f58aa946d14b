// Stand-in for Crashlytics' deferred analytics proxy: passes breadcrumbs to the handler it was given.
package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler

class AnalyticsDeferredProxy {
    private var handler: BreadcrumbHandler? = null

    /** Passes [breadcrumb] to the registered handler; dropped while there is none. */
    fun logBreadcrumb(breadcrumb: String) {
        handler?.handleBreadcrumb(breadcrumb)
    }

    companion object {
        @JvmStatic
        fun c(proxy: AnalyticsDeferredProxy, handler: BreadcrumbHandler) {
            proxy.handler = handler
        }
    }
}
