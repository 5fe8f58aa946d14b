// Stand-in for Compose's saver (R8-shortened): how a value is saved and restored.
package Nb

class p1_2<T>(@JvmField val kind: Int, @JvmField val save: (T) -> Any?, @JvmField val restore: (Any?) -> T)
