// Stand-in for Gson's JSON I/O exception (R8-shortened).
package D7

class o_2(message: String) : RuntimeException(message)
