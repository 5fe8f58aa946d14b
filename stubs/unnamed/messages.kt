// Stand-in for the wakelock plugin's messages (R8-shortened): the toggle and the is-enabled answer.
package unnamed

class g_2(@JvmField val a: Boolean?)

class e_2(@JvmField val a: Boolean?)
