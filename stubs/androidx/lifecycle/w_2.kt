// Stand-in for lifecycle-runtime's lifecycleScope launch block (R8-shortened): registers the scope with its lifecycle.
package androidx.lifecycle

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("EXPOSED_PARAMETER_TYPE")
fun w_2(scope: LifecycleCoroutineScopeImpl, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { scope.register() }
