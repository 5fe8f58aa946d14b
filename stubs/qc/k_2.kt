// Stand-in for a plugin callback (R8-shortened): d gets an error text.
package qc

class k_2(@JvmField val d: (String) -> Unit)
