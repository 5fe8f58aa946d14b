package failures

/** A failure: its code is its string form, with a detail message. */
open class Failure(private val code: String, private val detail: String?) {
    fun detail(): String? = detail

    override fun toString(): String = code
}
