// Stand-in for Stripe's API exception (R8-shortened): an error object (type a, message b, code c) and HTTP status c.
package B8

class Error(@JvmField val a: String?, @JvmField val b: String?, @JvmField val c: String?)

open class j(@JvmField val a: Error?, @JvmField val c: Int, message: String?) : Exception(message)
