// Stand-in for a JSON model parser (R8-shortened).
package F8

import org.json.JSONObject

interface a_2 {
    fun c(json: JSONObject): Any
}
