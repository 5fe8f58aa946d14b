/*
 * Turns NetworkCapabilities into a plain map. "connected" is true only when the internet
 * capability is present, and "transports" lists the names of the table's transports that are
 * present, in table order.
 */
package app.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class ConnectivityMapper(@JvmField val manager: ConnectivityManager) {
    companion object {
        /**
         * Transports missing from this table are dropped. Null capabilities give connected false
         * and an empty list.
         */
        private val TRANSPORTS = mapOf(
            NetworkCapabilities.TRANSPORT_WIFI to "wifi",
            NetworkCapabilities.TRANSPORT_CELLULAR to "mobile",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
            NetworkCapabilities.TRANSPORT_VPN to "vpn",
            NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth"
        )

        /** What the capabilities say of the connection: whether it reaches the internet, and over what. */
        @JvmStatic
        fun toMap(capabilities: NetworkCapabilities?): Map<String, Any> = mapOf(
            "connected" to (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true),
            "transports" to TRANSPORTS.filterKeys { capabilities?.hasTransport(it) == true }.values.toList()
        )
    }
}
