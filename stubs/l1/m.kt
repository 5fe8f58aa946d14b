// Stand-in for Compose's pointer event (R8-shortened): b?.b.b is its MotionEvent.
package l1

class m(@JvmField val b: Internal?) {
    class Internal(@JvmField val b: Holder)
    class Holder(@JvmField val b: Any?)
}
