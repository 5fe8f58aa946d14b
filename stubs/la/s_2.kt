// Stand-in for Stripe's consumer session lookup (R8-shortened).
package la

data class s_2(val exists: Boolean, val consumerSession: ma.g_2.Session?, val errorMessage: String?, val publishableKey: String?) : E8.f_2
