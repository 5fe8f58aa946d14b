// Stand-in for media3's listener set (R8-shortened): an event sent to one listener.
package T2

class j {
    fun interface a_2<T> {
        fun invoke(listener: T)
    }
}
