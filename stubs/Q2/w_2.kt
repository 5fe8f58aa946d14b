// Stand-in for media3's Player (R8-shortened): its listener's tracks callback.
package Q2

class w_2 {
    fun interface c_2 : Y2.b_2 {
        fun onTracksChanged(tracks: List<*>)
    }
}
