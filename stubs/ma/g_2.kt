// Stand-in for Stripe's consumer session parser (R8-shortened).
package ma

import org.json.JSONObject

object g_2 {
    data class Session(val clientSecret: String?, val emailAddress: String?)

    /** The consumer session in [json], or null when absent. */
    @JvmStatic
    fun a(json: JSONObject): Session? = json.optJSONObject("consumer_session")?.let {
        Session(B0.G0_2.T(it, "client_secret"), B0.G0_2.T(it, "email_address"))
    }
}
