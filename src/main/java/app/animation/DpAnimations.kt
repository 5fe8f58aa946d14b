/*
 * Animates a dp length toward a target by keeping one DpAnimation in the composer's remembered
 * slot and retargeting it on each call. The position is computed from the clock whenever value is
 * read, not stepped per frame.
 */
package app.animation

import app.runtime.ComposeContext
import app.runtime.ValueState
import app.units.DpValue
import app.util.AppHelpers

object DpAnimations {
    /** A remembered state that starts at the first [target] and then moves to each new target with [spec]. */
    @JvmStatic
    fun animate(target: Float, spec: Tween, label: String?, composer: ComposeContext, changed: Int, defaults: Int): ValueState<DpValue> {
        var animation = composer.rememberedValue()
        // On the first pass the animation rests on the target with no tween, so value returns the
        // target as is.
        if (animation === ComposeContext.Empty) {
            animation = DpAnimation(target)
            composer.updateRememberedValue(animation)
        }
        return (animation as DpAnimation).also { it.animateTo(target, spec) }
    }

    private class DpAnimation(private var to: Float) : ValueState<DpValue> {
        private var from = to
        private var startNanos = 0L
        private var spec: Tween? = null

        override val value: DpValue
            get() {
                val tween = spec ?: return DpValue(to)
                // For example, with a delay of 100, a duration of 300 and 250 ms since the
                // retarget, elapsed is 150 and the fraction 0.5. Before the delay the fraction
                // clamps to 0, and past the end to 1.
                val elapsed = (System.nanoTime() - startNanos) / 1_000_000f - tween.delayMillis
                val fraction = (elapsed / tween.durationMillis).coerceIn(0f, 1f)
                return DpValue(AppHelpers.lerp(from, to, tween.easing(fraction)))
            }

        fun animateTo(target: Float, tween: Tween) {
            // An unchanged target leaves the running animation alone. A new target starts from the
            // current position, so the value doesn't jump.
            if (target == to) return
            from = value.value
            to = target
            spec = tween
            startNanos = System.nanoTime()
        }
    }
}
