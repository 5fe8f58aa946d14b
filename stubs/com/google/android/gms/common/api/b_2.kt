// Stand-in for Play services' ApiException (R8-shortened): an API failure with its status code.
package com.google.android.gms.common.api

open class b_2(@JvmField val statusCode: Int, message: String?) : Exception(message)
