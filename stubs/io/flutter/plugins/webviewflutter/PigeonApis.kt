// Stand-in for the webview Flutter plugin's generated host APIs.
package io.flutter.plugins.webviewflutter

import uc.HostApi
import uc.a_2

/**
 * These interfaces declare no methods of their own, unlike the generated webview APIs, whose
 * methods each carry one call from Dart.
 */
fun interface PigeonApiCookieManager : HostApi {
    companion object {
        @JvmStatic fun b(api: PigeonApiCookieManager, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiHttpAuthHandler : HostApi {
    companion object {
        @JvmStatic fun a(api: PigeonApiHttpAuthHandler, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiSslCertificateDName : HostApi {
    companion object {
        @JvmStatic fun b(api: PigeonApiSslCertificateDName, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        @JvmStatic fun c(api: PigeonApiSslCertificateDName, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiView : HostApi {
    companion object {
        @JvmStatic fun e(api: PigeonApiView, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiWebChromeClient : HostApi {
    companion object {
        @JvmStatic fun a(api: PigeonApiWebChromeClient, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        @JvmStatic fun b(api: PigeonApiWebChromeClient, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiWebSettings : HostApi {
    companion object {
        @JvmStatic fun f(api: PigeonApiWebSettings, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        @JvmStatic fun l(api: PigeonApiWebSettings, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiWebView : HostApi {
    companion object {
        @JvmStatic fun g(api: PigeonApiWebView, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
        @JvmStatic fun u(api: PigeonApiWebView, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}

fun interface PigeonApiWebViewClient : HostApi {
    companion object {
        @JvmStatic fun a(api: PigeonApiWebViewClient, message: Any?, reply: a_2.d_2<Any?>) = HostApi.handle(api, message, reply)
    }
}
