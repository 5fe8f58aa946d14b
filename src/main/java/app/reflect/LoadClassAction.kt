package app.reflect

import java.security.PrivilegedAction

/** Loads the class [name] with the system class loader; null when it is not found. */
class LoadClassAction(private val name: String) : PrivilegedAction<Class<*>?> {
    override fun run(): Class<*>? = try {
        ClassLoader.getSystemClassLoader().loadClass(name)
    } catch (e: ClassNotFoundException) {
        null
    }
}
