package app.animation

/** Moves to a target over [durationMillis] after [delayMillis], eased by [easing]. */
class Tween(@JvmField val durationMillis: Int, @JvmField val delayMillis: Int, @JvmField val easing: (Float) -> Float)

object AnimationSpecs {
    /** A tween; without an easing it moves linearly. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: ((Float) -> Float)?, defaults: Int) =
        Tween(durationMillis, delayMillis, easing ?: { it })
}
