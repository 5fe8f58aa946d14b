package app.autofill

import app.geometry.Bounds
import java.util.concurrent.atomic.AtomicInteger

/** A component that autofill can fill with values of [types]; [onFill] takes the value. */
class AutofillEntry(@JvmField val types: List<*>, @JvmField val onFill: (String) -> Unit) {
    @JvmField val id = nextId.incrementAndGet()

    /** Where the component lies in its window, once positioned. */
    @JvmField var bounds: Bounds? = null

    private companion object {
        val nextId = AtomicInteger()
    }
}
