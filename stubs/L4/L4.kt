// Stand-in for a plugin's error callback (R8-shortened): an error code is a failure with its message.
package L4

fun interface a_2 {
    fun a(errorCode: b_2)
}

class b_2(code: String, message: String?) : failures.Failure(code, message) {
    fun a(): String? = detail()
}
