// Stand-in for media3's player (R8-shortened): i is its playback info, whose d is the current tracks.
package X2

class Y_2(@JvmField var i: Info) {
    class Info(@JvmField val d: List<*>)
}
