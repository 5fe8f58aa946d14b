/*
 * A grab bag of static helpers in the companion object, plus a small typeface provider whose two
 * overrides route through createTypeface. The helpers cover several separate areas: class loading,
 * number and JSON parsing, Play Services task awaiting, HMAC computation and comparison, byte and
 * hex packing, span editing, stream reading, and lifecycle-bound coroutine scopes. The Compose
 * helpers drive the composer by hand. Each beginGroup, startRestartGroup or startNode call is
 * paired with its end call in the same order, so slot-table positions stay aligned across
 * recompositions. Beyond the mutable instance field and TAG, the helpers share no state.
 */
package app.util

import app.animation.AnimationSpecs
import app.animation.DpAnimations
import app.autofill.AutofillEntry
import app.autofill.AutofillRegistry
import app.autofill.AutofillService
import app.callbacks.CompletionListener
import app.compose.ComposeHelpers
import app.crypto.LoaderAnchor
import app.extractor.ParseFailure
import app.flow.Collector
import app.focus.FocusCallback
import app.foundation.Stroke
import app.geometry.Bounds
import app.geometry.OffsetPacking
import app.geometry.SizePacking
import app.graphics.SolidFill
import app.hex.HexDigits
import app.hooks.LifecycleHooks
import app.interaction.InteractionTracker
import app.json.AlternativeJsonStreamReader
import app.json.JsonStreamReader
import app.lambdas.SemanticsBlock
import app.layout.FixedMeasurePolicy
import app.locals.UiLocals
import app.material.IndicatorColors
import app.material.ResourceHelpers
import app.mediautil.MediaUtil
import app.node.NodeUpdates
import app.reflect.LoadClassAction
import app.runtime.ComposeContext
import app.runtime.MutableValueState
import app.runtime.NodeApplier
import app.runtime.ValueState
import app.semantics.SemanticsModifiers
import app.serialization.Json
import app.signing.SigningException
import app.support.NodeFactory
import app.support.StateHelpers
import app.tasks.DirectExecutor
import app.text.FontFamilyName
import app.text.FontStyles
import app.text.FontWeightSpec
import app.text.TypefaceProvider
import app.ui.ElementLabelRestart
import app.ui.LabeledElement
import app.ui.PositionCallback
import app.uinode.UiNode
import app.units.DpValue
import app.widgets.LabelText

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.w_2

import com.google.android.gms.tasks.Task

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.AccessController
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.CancellationException

import javax.crypto.Mac
import javax.crypto.SecretKey

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * logError is the only place that uses this tag.
 */
private const val TAG = "PlayStoreDeferredComponentManager"

/**
 * The two typeface overrides pass the family name, or null for the default family, to
 * createTypeface. prepare and release are empty, so the lifecycle hooks have no effect.
 */
class AppHelpers : LifecycleHooks, TypefaceProvider {

    override fun createDefault(fontWeight: FontWeightSpec, fontStyle: Int): Typeface = createTypeface(null, fontWeight, fontStyle)

    override fun createNamed(name: FontFamilyName, fontWeight: FontWeightSpec, fontStyle: Int): Typeface = createTypeface(name.familyName, fontWeight, fontStyle)

    override fun prepare() { }

    override fun release() { }

    companion object {
        /**
         * This is a mutable global that starts as null, and the shown code never assigns it.
         */
        @JvmField
        var instance: AppHelpers? = null

        @JvmStatic
        fun loadClass(clazzName: String): Class<*>? {
            return try {
                LoaderAnchor::class.java.classLoader?.loadClass(clazzName) ?: AccessController.doPrivileged(LoadClassAction(clazzName))
            } catch (exception: ClassNotFoundException) {
                null
            }
        }

        /** Reduces [a] modulo 3329, using 62209 as the inverse of 3329 modulo 2^16. */
        @JvmStatic
        fun barrettReduce(a: Int): Short {
            // t is the low 16 bits of a times the inverse, read as a signed value. Because t *
            // 3329 matches a in its low 16 bits, the subtraction on the next line clears them, so
            // the shift right by 16 divides exactly.
            val t = (62209 * a).toShort()
            val r = (a - t * 3329) shr 16
            return r.toShort()
        }

        /**
         * This one limit bounds both the input string length and the absolute scale of the parsed
         * value.
         */
        private const val MAX_STRING_LENGTH = 10_000

        @JvmStatic
        fun parseBigDecimal(number: String): BigDecimal {
            checkNumberLength(number)

            val bigDecimal = BigDecimal(number)

            // A short string can still carry a huge exponent. For example, "1e-20000" passes the
            // length check but has scale 20000, which this check rejects before any caller can
            // expand it.
            if (abs(bigDecimal.scale().toLong()) >= MAX_STRING_LENGTH)
                throw NumberFormatException("Number has unsupported scale: $number")

            return bigDecimal
        }

        @JvmStatic
        fun checkNumberLength(number: String) {
            if (number.length > MAX_STRING_LENGTH) {
                // substring(0, 30) cannot go out of range here, because this branch only runs when
                // the length is over 10_000.
                throw NumberFormatException("Number string too large: ${number.substring(0, 30)}...")
            }
        }

        @JvmStatic
        fun createJsonReader(json: Json, source: String): JsonStreamReader = when {
            // The parsing mode comes from the Json instance's configuration and is fixed for the
            // reader's whole life.
            json.configuration.useAlternativeParsingMode -> AlternativeJsonStreamReader(source)
            else -> JsonStreamReader(source)
        }

        /**
         * Runs [block] and rethrows its failure, attaching [cause] as a suppressed exception.
         */
        @JvmStatic
        suspend fun runSuspendCatching(
            receiver: Collector,
            block: suspend Collector.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                block.invoke(receiver, cause)
            } catch (t: Throwable) {
                // The check cause !== t is needed because an exception cannot suppress itself;
                // addSuppressed throws IllegalArgumentException in that case. If block finishes
                // normally, cause is not rethrown.
                if (cause != null && cause !== t) t.addSuppressed(cause)
                throw t
            }
        }

        /**
         * Suspends until [task] completes.
         */
        @JvmStatic
        suspend fun awaitTaskResult(task: Task<*>): Any? {
            // Return immediately if already complete
            if (task.isComplete) {
                // On this path the Task object itself is returned, not its result. On the
                // suspending path, the returned value is whatever CompletionListener resumes the
                // continuation with.
                return task
            }
            // Otherwise suspend and wait for completion
            return suspendCancellableCoroutine<Any?> { continuation ->
                task.addOnCompleteListener(DirectExecutor.INSTANCE, CompletionListener(continuation, 2))
            }
        }

        /**
         * Gets the result of a completed Task.
         *
         * @return success with the task result or failure with the exception
         */
        @JvmStatic
        fun Task<*>.taskResult(): Result<Any?> = when {
            // Success is checked before cancellation. Any other outcome falls through to the
            // task's exception, or to a generic Exception when that exception is null.
            isSuccessful -> Result.success(result)
            isCanceled -> Result.failure(CancellationException("Task was canceled"))
            else -> Result.failure(exception ?: Exception("Unknown error occurred"))
        }

        @JvmStatic
        fun constantTimeEquals(firstMac: ByteArray, secondMac: ByteArray): Boolean {
            // A length mismatch returns at once, so only arrays of equal length go through the
            // full scan.
            if (firstMac.size != secondMac.size) return false
            // Every byte pair is XORed and ORed into the accumulator with no early exit. For
            // example, [1, 2] against [1, 3] gives 0 or (2 xor 3) = 1, so the result is false.
            val difference = firstMac.foldIndexed(0) { i, acc, byte ->
                acc or (byte.toInt() xor secondMac[i].toInt())
            }
            return difference == 0
        }

        @JvmStatic
        fun scaleElapsed(base: Long, current: Long, start: Long, divisor: Int): Long {
            // The elapsed difference current - start goes to MediaUtil.scaleLargeValue along with
            // 1_000_000 and divisor, with rounding down. The scaled value is then added to base.
            return base + MediaUtil.scaleLargeValue(current - start, 1_000_000L, divisor.toLong(), RoundingMode.DOWN)
        }

        @JvmStatic
        fun Long.packedToRect(delta: Long): Bounds {
            // The receiver holds a packed offset and delta holds a packed size. The rectangle
            // spans from the offset to the offset plus width and height, so a zero size yields an
            // empty rectangle at the offset.
            val left = OffsetPacking.x(this)
            val top = OffsetPacking.y(this)
            val right = OffsetPacking.x(this) + SizePacking.width(delta)
            val bottom = OffsetPacking.y(this) + SizePacking.height(delta)
            return Bounds(left, top, right, bottom)
        }

        /** Emits a layout node without children for [modifier]. */
        @JvmStatic
        fun setupNode(element: ComposeContext, modifier: Modifier) {
            // The three beginGroup calls here are closed by the three endGroup calls at the end,
            // in reverse order.
            element.beginGroup(-72882467)
            val measurePolicy = FixedMeasurePolicy.INSTANCE
            element.beginGroup(544976794)
            val keyHash = element.compoundKeyHash()
            val materialized = androidx.compose.ui.c_2.b(element, modifier)
            val locals = element.currentLocals()
            val constructor = UiNode.Setters.CONSTRUCTOR
            element.beginGroup(1405779621)
            // Nodes can only be emitted into a NodeApplier. Any other applier is reported and then
            // aborts with a NullPointerException.
            if (element.applier() !is NodeApplier) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            element.startNode()
            // On first composition a new node is built from the constructor. On recomposition the
            // existing node at this slot is reused instead.
            if (element.inserting()) {
                element.createNode(NodeFactory(constructor, 1))
            } else {
                element.useNode()
            }
            ComposeHelpers.updateNode(element, UiNode.Setters.SET_MEASURE_POLICY, measurePolicy)
            ComposeHelpers.updateNode(element, UiNode.Setters.SET_LOCALS, locals)
            ComposeHelpers.updateNode(element, UiNode.Setters.SET_MODIFIER, materialized)
            val setKeyHash = UiNode.Setters.SET_KEY_HASH
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant update on every recomposition.
            if (element.inserting() || element.rememberedValue() != keyHash) {
                NodeUpdates.applyKeyHash(keyHash, element, keyHash, setKeyHash)
            }
            element.endNode()
            element.endGroup()
            element.endGroup()
            element.endGroup()
        }

        @JvmStatic
        fun showElementLabel(element: LabeledElement, modifier: Modifier, composer: ComposeContext, changed: Int) {
            val restartComposer = composer.startRestartGroup(-1190130307)
            // Bits 0x6 of changed describe element. If neither bit is set, dirty gets 4 when the
            // composer sees element as changed and 2 when it does not. Bit 8 selects an instance
            // comparison instead of an equality comparison.
            val dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) restartComposer.changed(element) else restartComposer.changedInstance(element)) 4 else 2) or changed
            } else {
                changed
            }
            // Bits 0x30 describe modifier in the same way, with 32 meaning changed and 16 meaning
            // unchanged.
            val dirtyWithModifier = if ((changed and 0x30) == 0) dirty or (if (restartComposer.changed(modifier)) 32 else 16) else dirty
            // This masked value equals 18 only when both "unchanged" bits (2 and 16) are set and
            // bit 1 is clear. For example, a dirty value of 0x12 skips the body if the composer
            // allows skipping.
            if ((dirtyWithModifier and 0x13) == 18 && restartComposer.isSkipping()) {
                restartComposer.skipToGroupEnd()
            } else {
                val label = ResourceHelpers.stringResource(element.labelRes, restartComposer)
                restartComposer.startReplaceGroup(-862935160)
                // The semantics block is created once, on the first composition, and read back
                // from the slot afterwards.
                var block = restartComposer.rememberedValue()
                if (block === ComposeContext.Empty) {
                    block = SemanticsBlock(4)
                    restartComposer.updateRememberedValue(block)
                }
                val semanticsBlock = block as Function1<*, *>
                restartComposer.closeGroup(false)
                LabelText.render(label, SemanticsModifiers.semantics(modifier, true, semanticsBlock), false, restartComposer, 0, 4)
            }
            // The restart scope is null when nothing read during this composition can trigger a
            // restart. Otherwise it re-invokes the label with the original changed flags.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ElementLabelRestart(element, changed, 0, modifier)
            }
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            // The mask keeps the sign extension of second from overwriting the high half. Without
            // it, -0f (raw 0x80000000) would fill bits 32 to 63 with ones and replace first.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun animateIndicatorStroke(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionTracker,
            colors: IndicatorColors,
            focusedThickness: Float,
            unfocusedThickness: Float,
            composer: ComposeContext,
            changed: Int
        ): MutableValueState {
            composer.beginGroup(1097899920)
            // The shift by 6 and mask 0xe pass the change bits that belong to interactionSource.
            val focused = ComposeHelpers.collectIsFocused(interactionSource, composer, (changed shr 6) and 0xe)
            val indicatorColor = colors.indicatorColor(enabled, isError, interactionSource, composer, changed and 0x1ffe)
            // While focused, the target is the focused thickness. Otherwise it is the unfocused
            // thickness.
            val targetThickness = if (focused.value as Boolean) focusedThickness else unfocusedThickness
            val animatedThickness: ValueState<*>
            // Each branch opens its own group with a distinct key, so switching between enabled
            // and disabled does not reuse the other branch's slots.
            if (enabled) {
                composer.beginGroup(1685713622)
                animatedThickness = DpAnimations.animate(targetThickness, AnimationSpecs.tween(150, 0, null, 6), null, composer, 48, 12)
                composer.endGroup()
            } else {
                composer.beginGroup(1685713720)
                // When disabled, the thickness is held at the unfocused value without animating,
                // even if a focus state is present.
                animatedThickness = StateHelpers.rememberUpdated(DpValue(unfocusedThickness), composer)
                composer.endGroup()
            }
            // The stroke is rebuilt from the current animated thickness and indicator color on
            // every composition, then exposed as an updated state.
            val stroke = StateHelpers.rememberUpdated(
                Stroke((animatedThickness.value as DpValue).value, SolidFill(indicatorColor.value.packed)),
                composer
            )
            composer.endGroup()
            return stroke
        }

        @JvmStatic
        fun requireHyphenAt(index: Int, value: String) {
            // An index outside the string throws StringIndexOutOfBoundsException from the lookup
            // before the hyphen check runs.
            if (value[index] != '-') {
                throw IllegalArgumentException("Expected '-' (hyphen) at index $index, but was '${value[index]}'")
            }
        }

        /** Writes the low [count] bytes of [value] as hex digits into [dest], ending at offset + count * 2. */
        @JvmStatic
        fun writeHexBytes(value: Long, dest: ByteArray, offset: Int, count: Int) {
            var bits = value
            // Digits are written backwards from the end position, so the lowest byte lands last.
            // For example, value 0x1A2B with count 2 and offset 0 fills dest[0..3] with the digits
            // of 1A and then 2B.
            var position = count * 2 + offset
            for (n in 0 until count) {
                val pair = HexDigits.PAIRS[(0xffL and bits).toInt()]
                dest[position - 1] = pair.toByte()
                position -= 2
                // Each PAIRS entry stores the first hex character in its high byte and the second
                // character in its low byte.
                dest[position] = (pair shr 8).toByte()
                bits = bits shr 8
            }
        }

        /** Sets [span] on the range, replacing an equal-typed span with the same range and flags. */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                // Only spans of the same class with exactly this range and exclusive-exclusive
                // flags are removed. Overlapping spans, or spans with other flags, stay in place.
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        @JvmStatic
        fun Modifier.withFillModifier(
            subscribers: List<*>,
            onFill: (String) -> Unit,
            composer: ComposeContext,
            changed: Int
        ): Modifier {
            composer.beginGroup(-322372817)
            // The onFill lambda stored in a new entry is the current value of this updated state
            // at the moment the entry is created.
            val currentOnFill = StateHelpers.rememberUpdated(onFill, composer)
            composer.beginGroup(-1148860887)
            val typesChanged = composer.changed(subscribers)
            var remembered = composer.rememberedValue()
            val empty = ComposeContext.Empty
            // A new AutofillEntry is created only when subscribers changes or the slot is empty,
            // so the entry keeps its id across recompositions.
            if (typesChanged || remembered === empty) {
                remembered = AutofillEntry(subscribers, currentOnFill.value as (String) -> Unit)
                composer.updateRememberedValue(remembered)
            }
            val entry = remembered as AutofillEntry
            composer.endGroup()
            val autofill = composer.consume(UiLocals.AUTOFILL) as AutofillService
            (composer.consume(UiLocals.AUTOFILL_TREE) as AutofillRegistry).nodes.put(entry.id, entry)
            composer.beginGroup(-1148853015)
            val entryChanged = composer.changedInstance(entry)
            var positionCallback = composer.rememberedValue()
            // The position callback is recreated only when the entry instance changes.
            if (entryChanged || positionCallback === empty) {
                positionCallback = PositionCallback(entry, 7)
                composer.updateRememberedValue(positionCallback)
            }
            val onPositioned = positionCallback as (LayoutCoordinates) -> Unit
            composer.endGroup()
            val positioned = this.onGloballyPositioned(onPositioned)
            composer.beginGroup(-1148850260)
            // The focus callback depends on both the entry and the autofill service, so a change
            // to either one recreates it.
            val callbackChanged = composer.changedInstance(entry) or composer.changedInstance(autofill)
            var focusCallback = composer.rememberedValue()
            if (callbackChanged || focusCallback === empty) {
                focusCallback = FocusCallback(0, entry, autofill)
                composer.updateRememberedValue(focusCallback)
            }
            val onFocus = focusCallback as (FocusState) -> Unit
            composer.endGroup()
            val result = positioned.onFocusChanged(onFocus)
            composer.endGroup()
            return result
        }

        @JvmStatic
        @Throws(ParseFailure::class)
        fun checkInput(message: String, expression: Boolean) {
            // A failed check creates ParseFailure with a null first argument and this message.
            if (!expression) {
                throw ParseFailure.create(null, message)
            }
        }

        @JvmStatic
        fun checkElementsNotNull(count: Int, array: Array<out Any?>) {
            // Only the first count elements are checked. A count larger than the array throws
            // ArrayIndexOutOfBoundsException instead.
            for (index in 0 until count) {
                if (array[index] == null) {
                    throw NullPointerException("at index $index")
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: InputStream): ByteArray {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(4096)
            while (true) {
                // A read that returns 0 just loops again. Only a negative value, meaning end of
                // stream, stops the loop.
                val read = stream.read(buffer, 0, 4096)
                if (read < 0) break
                output.write(buffer, 0, read)
            }
            return output.toByteArray()
        }

        /** Reads up to [length] bytes into [buffer]; returns how many were read before the stream ended. */
        @JvmStatic
        @Throws(IOException::class)
        fun readFully(stream: InputStream, buffer: ByteArray, length: Int): Int {
            var total = 0
            // This returns less than length only if the stream ends first. A short read that is
            // not at the end is followed by further reads at the advanced offset.
            while (total < length) {
                val read = stream.read(buffer, total, length - total)
                if (read < 0) break
                total += read
            }
            return total
        }

        @JvmStatic
        @Throws(SigningException::class)
        fun computeHmac(algorithm: String, key: SecretKey, data: ByteArray, provider: Provider?): ByteArray {
            val mac = try {
                // With a null provider, the algorithm is looked up through the installed providers
                // in their normal order.
                val created = if (provider != null) {
                    Mac.getInstance(algorithm, provider)
                } else {
                    Mac.getInstance(algorithm)
                }
                created.init(key)
                created
            } catch (e: NoSuchAlgorithmException) {
                // Only the lookup and init failures are wrapped in SigningException. The update
                // and doFinal calls sit outside the try block.
                throw SigningException("Unsupported HMAC algorithm: " + e.message, e)
            } catch (e: InvalidKeyException) {
                throw SigningException("Invalid HMAC key: " + e.message, e)
            }
            mac.update(data)
            return mac.doFinal()
        }

        @JvmStatic
        fun createTypeface(name: String?, fontWeight: FontWeightSpec, fontStyle: Int): Typeface {
            // The shared default typeface is returned only for style 0, normal weight, and a null
            // or empty name. Changing any one of these builds a new typeface.
            if (FontStyles.matches(fontStyle, 0) && fontWeight == FontWeightSpec.NORMAL && (name == null || name.isEmpty())) {
                return Typeface.DEFAULT
            }
            // The three-argument Typeface.create applies the numeric weight and treats the style-1
            // match as the italic flag. A non-null name, even an empty one, first resolves a
            // family by that name.
            return Typeface.create(
                if (name == null) Typeface.DEFAULT else Typeface.create(name, Typeface.NORMAL),
                fontWeight.weight,
                FontStyles.matches(fontStyle, 1)
            )
        }

        @JvmStatic
        fun logError(message: String) {
            Log.e(TAG, message)
        }

        /** Returns the coroutine scope tied to this owner's lifecycle, creating it on first use. */
        @JvmStatic
        @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
        fun LifecycleOwner.lifecycleScope(): LifecycleCoroutineScopeImpl {
            val ownerLifecycle = lifecycle
            // The loop retries when another thread installs a scope first. On the next pass it
            // reads and returns the winner's scope, so every caller gets the same instance.
            while (true) {
                val scopeRef = ownerLifecycle.internalScopeRef
                val existing = scopeRef.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope = LifecycleCoroutineScopeImpl(ownerLifecycle, SupervisorJob() + Dispatchers.Main.immediate)
                if (scopeRef.compareAndSet(null, newScope)) {
                    // The launch happens only on the thread whose compareAndSet succeeded, so it
                    // runs once per lifecycle.
                    newScope.launch(Dispatchers.Main.immediate, block = w_2(newScope, null))
                    return newScope
                }
            }
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            // With fraction 0 the result is start, and with fraction 1 it is stop. For example,
            // lerp(0, 8, 0.25) = 2. Fractions outside 0 to 1 are not clamped, so they extrapolate
            // beyond the range.
            return fraction * stop + (1.0f - fraction) * start
        }
    }
}
