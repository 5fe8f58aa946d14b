// Stand-in for Link's exceptions (R8-shortened): a typed one, and one with an error object, status and type f.
package Z8

class l_2(@JvmField val a: String, message: String?) : Exception(message)

class g_2(@JvmField val a: B8.Error?, @JvmField val c: Int, @JvmField val f: String, message: String?) : Exception(message)
