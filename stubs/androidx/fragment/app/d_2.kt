// Stand-in for fragment's special effects controller (R8-shortened): a transition effect over its operations.
package androidx.fragment.app

class d_2 {
    /** A transition effect; [c] lists the operations it covers. */
    class g_2(@JvmField val c: ArrayList<h_2>)

    /** One operation's part in the effect. */
    class h_2(@JvmField val a: Operation)

    class Operation {
        @JvmField var completedBy: Any? = null

        /** Completes the operation for [effect]. */
        fun c(effect: Any) {
            completedBy = effect
        }
    }
}
