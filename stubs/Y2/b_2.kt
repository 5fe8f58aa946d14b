// Stand-in for media3's analytics listener (R8-shortened) and the origin of its events.
package Y2

interface b_2 {
    class a_2
}
