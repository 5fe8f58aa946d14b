// Stand-in for Crashlytics' breadcrumb handler and source.
package com.google.firebase.crashlytics.internal.breadcrumbs

fun interface BreadcrumbHandler {
    fun handleBreadcrumb(breadcrumb: String)
}

fun interface BreadcrumbSource {
    fun registerBreadcrumbHandler(breadcrumbHandler: BreadcrumbHandler)
}
