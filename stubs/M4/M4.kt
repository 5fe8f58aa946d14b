// Stand-in for the geolocator plugin (R8-shortened): the location listener and the location as a channel map.
package M4

import android.location.Location

fun interface D_2 {
    fun c(location: Location?)
}

object w_2 {
    /** The location as the map that is sent over the channel; null for no location. */
    @JvmStatic
    fun a(location: Location?): Map<String, Any>? = location?.let {
        mapOf("latitude" to it.latitude, "longitude" to it.longitude, "accuracy" to it.accuracy.toDouble(), "timestamp" to it.time)
    }
}
