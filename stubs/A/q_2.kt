// Stand-in for a camera runnable (R8-shortened): kind 15 lets the owner drop a finished capture task.
package A

import z.y_2

class q_2(@JvmField val kind: Int, @JvmField val owner: y_2.Control, @JvmField val task: y_2.f_2) : Runnable {
    override fun run() {
        owner.tasks.remove(task)
    }
}
