/*
 * Told of a failure through its single method, so a lambda can implement it.
 */
package failures

fun interface FailureListener {
    fun onFailure(failure: Failure)
}
