/*
 * Supplies a ListenableFuture on demand; as a fun interface, it can be written as a lambda.
 */
package app.tasks

import com.google.common.util.concurrent.ListenableFuture

fun interface FutureProvider {
    fun future(): ListenableFuture<*>
}
