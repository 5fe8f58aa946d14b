/*
 * Abstract unchecked exception that carries the h_2 instance alongside its message.
 */
package fragment

abstract class FragmentException(@JvmField val fragment: androidx.fragment.app.h_2, message: String?) : RuntimeException(message)
