// Stand-in for Flutter's method channel (R8-shortened): the result of a method call.
package uc

class c_2 {
    class b_2 {
        interface a_2 {
            fun success(result: Any?)

            fun error(code: String, message: String?, details: Any?)
        }
    }
}
