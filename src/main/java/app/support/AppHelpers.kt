/*
 * Gathers standalone helpers for JSON serialization errors, coroutine timeouts, navigation setup,
 * Android views and MotionEvents, Stripe save-consent rules and branch-free integer arithmetic. A
 * few chains link them. constantTimeEquals, constantTimeGreaterThan, constantTimeLessThan and
 * constantTimeSelect feed base64UrlChar. runWithTimeout and runWithTimeoutOrNull both hand their
 * work to setupTimeout. Every JSON message builder shortens the offending text through
 * abbreviateAround. AppHelpers bundles three unrelated implementations behind one class: a Gson
 * object constructor, a JSON response parser and a byte-buffer copier.
 */
package app.support

import B0.G0_2
import B0.P0_2
import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.geometry.OffsetPacking
import app.runtime.ComposeContext
import com.google.gson.internal.ObjectConstructor
import com.stripe.android.model.StripeIntent
import java.io.Closeable
import java.io.File
import java.nio.Buffer
import java.util.ArrayDeque
import java.util.ConcurrentModificationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.descriptors.SerialDescriptor
import org.json.JSONObject

/**
 * One instance serves as a Gson ObjectConstructor and as the implementation of the c and d methods
 * required by the other three interfaces; it holds no state, so calls do not affect each other.
 */
class AppHelpers : ObjectConstructor<Any>, f5.b_2, g5.e_2, F8.a_2 {

    /**
     * Each call returns a fresh, empty ArrayDeque, so Gson never shares a collection between two
     * deserialized values.
     */
    override fun construct(): Any {
        return ArrayDeque<Any?>()
    }

    override fun c(json: JSONObject): E8.f_2 {
        // A missing "exists" key and a non-boolean value both yield false, because optBoolean
        // falls back to the given default.
        val exists = json.has("exists") && json.optBoolean("exists", false)
        val consumerSession = ma.g_2.a(json)
        val errorMessage = G0_2.T(json, "error_message")
        val publishableKey = G0_2.T(json, "publishable_key")
        return la.s_2(exists, consumerSession, errorMessage, publishableKey)
    }

    override fun d(resource: T4.u_2, options: R4.h_2): T4.u_2 {
        val byteBuffer = (resource.get() as e5.c_2).a.a.a.d.asReadOnlyBuffer()

        // The backing array can only be used directly when it is writable and covers the whole buffer.
        val safeArray = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            n5.a_2.b_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }

        // Only a backing array that starts at offset zero and spans its whole length can be
        // returned as is; otherwise the bytes are copied out.
        val bytes = if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.size) {
            byteBuffer.array()
        } else {
            val copySource = byteBuffer.asReadOnlyBuffer()
            val copy = ByteArray(copySource.limit())
            (copySource as Buffer).position(0)
            copySource.get(copy)
            copy
        }

        return b5.b_2(bytes)
    }
}

/**
 * Every branch yields the same five keys; only the sources of "error", "code" and the message
 * differ by exception type.
 */
fun Throwable.buildErrorParams(
    commonParams: String?,
): Map<String, String?> {
    // error_message joins the non-null parts with one space, so message "Declined" plus
    // commonParams "x" gives "Declined x", and two nulls give an empty string. The last two
    // branches cut the message to 100 characters first.
    return when (this) {
        is Z8.l_2 -> mapOf(
            "error" to a,
            "error_type" to a,
            "error_stacktrace" to stackTraceToString(),
            "error_message" to listOfNotNull(message, commonParams).joinToString(" "),
            "code" to null,
        )
        is Z8.g_2 -> {
            mapOf(
                "error" to f,
                "error_type" to f,
                "error_stacktrace" to stackTraceToString(),
                "error_message" to listOfNotNull(a?.b ?: message, commonParams).joinToString(" "),
                "code" to (a?.c ?: c.toString()),
            )
        }
        is B8.j -> mapOf(
            "error" to (a?.a ?: javaClass.simpleName),
            "error_type" to (a?.a ?: javaClass.simpleName),
            "error_stacktrace" to stackTraceToString(),
            "error_message" to listOfNotNull(
                (a?.b ?: message)?.take(100),
                commonParams
            ).joinToString(" "),
            "code" to (a?.c ?: c.toString()),
        )
        else -> mapOf(
            "error" to javaClass.simpleName,
            "error_type" to javaClass.simpleName,
            "error_stacktrace" to stackTraceToString(),
            "error_message" to listOfNotNull(
                message?.take(100),
                commonParams
            ).joinToString(" "),
            "code" to null,
        )
    }
}

/**
 * Temporarily rewrites the event's action and location for the block, then restores both, so the
 * same MotionEvent object can be reused afterwards.
 */
fun dispatchMotionEvent(
    event: l1.m,
    offset: Long,
    block: (MotionEvent) -> Unit,
    cancel: Boolean,
) {
    // A missing outer or inner value fails with IllegalArgumentException before anything is
    // changed.
    val motionEvent = event.b?.let { it.b.b as MotionEvent? }
        ?: throw IllegalArgumentException("The PointerEvent receiver cannot have a null MotionEvent.")
    val action = motionEvent.action
    if (cancel) {
        motionEvent.action = MotionEvent.ACTION_CANCEL
    }
    // Shifting by the negated offset makes coordinates relative to it: an event at (15, 30) with
    // offset (10, 20) reaches the block as (5, 10).
    motionEvent.offsetLocation(-OffsetPacking.x(offset), -OffsetPacking.y(offset))
    block(motionEvent)
    motionEvent.offsetLocation(OffsetPacking.x(offset), OffsetPacking.y(offset))
    // The action saved before the cancel override is restored last, after the location shift has
    // been undone.
    motionEvent.action = action
}

/**
 * Codes 0 to 3 have names; any other value, including negatives, yields "Invalid".
 */
fun capitalizationToString(value: Int): String {
    return if (isSameValue(value, 0)) "None"
    else if (isSameValue(value, 1)) "Characters"
    else if (isSameValue(value, 2)) "Words"
    else if (isSameValue(value, 3)) "Sentences"
    else "Invalid"
}

// Branch-free helpers: each returns 1 when the condition holds and 0 otherwise.
fun constantTimeEquals(a: Int, b: Int): Int {
    val difference = a xor b
    // Shift distances on Int use only their low five bits, so ushr 63 acts as ushr 31 and keeps
    // only the sign bit. That bit is set only when difference is 0, because then inv() and
    // difference - 1 are both all ones.
    return (difference.inv() and (difference - 1)) ushr 63
}

fun constantTimeGreaterThan(a: Int, b: Int): Int {
    // Widening to Long prevents overflow, and the sign of b - a is 1 exactly when a > b. For
    // example, a = 30 and b = 25 gives -5, so the result is 1.
    return ((b.toLong() - a) ushr 63).toInt()
}

fun constantTimeLessThan(a: Int, b: Int): Int {
    return ((a.toLong() - b) ushr 63).toInt()
}

// Returns [whenSet] if [mask] is 1 and [whenClear] if it is 0.
fun constantTimeSelect(mask: Int, whenSet: Int, whenClear: Int): Int {
    // mask - 1 is 0 for mask 1, which leaves whenSet, and all ones for mask 0, which turns whenSet
    // into whenClear via the xor.
    return ((mask - 1) and (whenClear xor whenSet)) xor whenSet
}

/**
 * Passing -1 to abbreviateAround keeps the tail of the output, where the failure was written.
 */
fun specialFloatKeyMessage(value: Number, key: String, output: String): String {
    return "Unexpected special floating-point value " + value + " with key " + key +
        ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
        output.abbreviateAround(-1)
}

// Works on 3-bit groups: the high bit moves down to the middle bit and is kept only where the middle bit was also set.
fun updateChangedFlags(flags: Int): Int {
    val middleBits = 0x12492492 and flags
    val highBits = 0x24924924 and flags
    // Example for one group: 0b100 becomes 0b010, 0b110 stays 0b110, and 0b010 stays 0b010; the
    // low bit of each group and bit 31 pass through unchanged.
    return (flags and 0xc9249249.toInt()) or ((highBits shr 1) or middleBits) or ((middleBits shl 1) and highBits)
}

/**
 * A non-positive time fails at once with kd.K0_2, before the block starts.
 */
suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend kd.L0_2<T, T>.() -> T): T {
    if (timeMillis <= 0L) {
        throw kd.K0_2("Timed out immediately", null)
    }
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        setupTimeout(kd.L0_2(timeMillis, uCont), block)
    }
}

/**
 * A non-positive time returns null without running the block.
 */
suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend kd.L0_2<T?, T?>.() -> T): T? {
    if (timeMillis <= 0L) {
        return null
    }
    var coroutine: kd.L0_2<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val timeoutCoroutine = kd.L0_2<T?, T?>(timeMillis, uCont)
            // The coroutine is recorded before setupTimeout runs so that the catch below can tell
            // this call's timeout apart from a nested one.
            coroutine = timeoutCoroutine
            setupTimeout(timeoutCoroutine, block)
        }
    } catch (e: kd.K0_2) {
        // Only the timeout of this call yields null; others propagate.
        if (e.a !== coroutine) {
            throw e
        }
        return null
    }
}

fun specialFloatException(value: Number, output: String): Bd.p_2 {
    return Bd.p_2(
        "Unexpected special floating-point value " + value +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
            output.abbreviateAround(-1)
    )
}

/**
 * Used when a map key's descriptor has neither a primitive nor an enum kind; the message names
 * both the serial name and the actual kind.
 */
fun invalidKeyKindException(keyDescriptor: SerialDescriptor): Bd.p_2 {
    return Bd.p_2(
        "Value of type '" + keyDescriptor.serialName +
            "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
            keyDescriptor.kind +
            "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays."
    )
}

/**
 * Appends the input, shortened to about 30 characters on each side of the offset when it is 200
 * characters or longer.
 */
fun jsonDecodingException(offset: Int, input: CharSequence, message: String): Bd.n_2 {
    return jsonDecodingException(offset, message + "\nJSON input: " + input.abbreviateAround(offset))
}

fun jsonDecodingException(offset: Int, message: String): Bd.n_2 {
    // A negative offset drops the position prefix; offset 5 gives "Unexpected JSON token at offset
    // 5: " plus the message.
    return Bd.n_2(if (offset >= 0) "Unexpected JSON token at offset " + offset + ": " + message else message)
}

fun createNavController(context: Context): e4.C_2 {
    val navController = e4.C_2(context)
    val navigatorProvider = navController.v
    // The first navigator is built from the controller's own provider, so it must be registered on
    // that same provider object.
    navigatorProvider.a(f4.d_2(navigatorProvider))
    navController.v.a(f4.e_2())
    navController.v.a(f4.m())
    return navController
}

fun hasKeyCode(keyCode: Int, event: KeyEvent): Boolean {
    // Only the upper 32 bits of the value from j1.c_2.r are compared with keyCode; the lower half
    // is ignored.
    return (j1.c_2.r(event) shr 32).toInt() == keyCode
}

/**
 * Replaces both arrays with empty ones of the given capacity; existing entries are not carried
 * over.
 */
fun o0.b_2.allocateArrays(capacity: Int) {
    a = IntArray(capacity)
    b = arrayOfNulls<Any>(capacity)
}

/**
 * A null closeable does nothing. Without a cause, an exception from close propagates. With a
 * cause, it is attached as suppressed so that the original throwable stays the one reported.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}

// Maps 0..63 to the URL-safe base64 alphabet without branching on the value.
fun base64UrlChar(value: Int): Byte {
    val isUpper = constantTimeLessThan(value, 26)
    val isLower = constantTimeGreaterThan(value, 25) and constantTimeLessThan(value, 52)
    val isDigit = constantTimeGreaterThan(value, 51) and constantTimeLessThan(value, 62)
    val isDash = constantTimeEquals(value, 62)
    val isUnderscore = constantTimeEquals(value, 63)
    val letters = constantTimeSelect(isUpper, value + 65, 0) or constantTimeSelect(isLower, value + 71, 0)
    // Each range contributes through a select that yields 0 when its mask is 0, so exactly one
    // term is non-zero for inputs 0 to 63. For example, 27 gives 27 + 71 = 98 ('b'), 55 gives 51
    // ('3') and 62 gives 45 ('-'). Values above 63 yield 0, and negatives fall into the first
    // range.
    return (constantTimeSelect(isDigit, value - 4, 0) or letters or
        constantTimeSelect(isDash, 45, 0) or constantTimeSelect(isUnderscore, 95, 0)).toByte()
}

fun isSameValue(value: Int, other: Int): Boolean {
    return value == other
}

// Bit 0 of [defaultMask] selects the default separator, bit 5 drops the transform.
fun joinToText(list: List<*>, separator: String, transform: D1.M_2?, defaultMask: Int): String {
    var actualSeparator = separator
    var actualTransform = transform
    if ((defaultMask and 1) != 0) {
        actualSeparator = ", "
    }
    if ((defaultMask and 0x20) != 0) {
        actualTransform = null
    }
    val builder = StringBuilder()
    val size = list.size
    var count = 0
    for (index in 0 until size) {
        val element = list[index]
        // The separator goes before every element except the first, so an empty list gives "" and
        // [1, "a", null] with bit 0 set gives "1, a, null".
        if (++count > 1) {
            builder.append(actualSeparator)
        }
        if (actualTransform != null) {
            builder.append(actualTransform.invoke(element) as CharSequence?)
        } else {
            when {
                // StringBuilder appends a null CharSequence as the text "null".
                element == null || element is CharSequence -> builder.append(element as CharSequence?)
                element is Char -> builder.append(element)
                else -> builder.append(element.toString())
            }
        }
    }
    return builder.toString()
}

/**
 * Searches only the direct children and their descendants, in child order, never the view itself;
 * a view that is not a ViewGroup, or one without a match, yields null.
 */
fun findViewInChildren(id: Int, view: View?): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (index in 0 until childCount) {
        val found = view.getChildAt(index).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

/**
 * Starting from coordinator.w.w, this follows u()?.c until it is null and returns M.c.W0() of the
 * last node reached; a null from W0 throws NullPointerException.
 */
fun findRootCoordinator(coordinator: androidx.compose.ui.node.l_2): androidx.compose.ui.node.l_2 {
    var layoutNode = coordinator.w.w
    while (layoutNode.u()?.c != null) {
        layoutNode = layoutNode.u()!!.c!!
    }
    return layoutNode.M.c.W0()!!
}

/**
 * Returns the index of the entry whose hash and value both match, -1 when empty, a negative result
 * from the search as is, or the inverted position just past the run of equal hashes.
 */
fun o0.b_2.findExactIndex(value: Any?, hash: Int): Int {
    val size = c
    if (size == 0) {
        return -1
    }
    var index = try {
        p0.a_2.a(c, hash, a)
    } catch (e: IndexOutOfBoundsException) {
        // An out-of-range index here means the size and the arrays disagree, so the failure is
        // reported as ConcurrentModificationException.
        throw ConcurrentModificationException()
    }
    if (index < 0) {
        return index
    }
    if (value == b[index]) {
        return index
    }
    // Several keys can share a hash, so the whole run of equal hashes is scanned forward and then
    // backward. With hashes [3, 5, 5, 5, 9], hash 5, a match found at index 2 and no matching
    // value, indexes 3, 1 and 0 are checked and the result is inv(4) = -5.
    var next = index + 1
    while (next < size && a[next] == hash) {
        if (value == b[next]) {
            return next
        }
        next++
    }
    index--
    while (index >= 0 && a[index] == hash) {
        if (value == b[index]) {
            return index
        }
        index--
    }
    return next.inv()
}

fun failOnTrailingComma(lexer: Bd.L_2, entity: String): Nothing {
    // a - 1 points at the comma itself, one position behind the current read position.
    lexer.m(
        "Trailing comma before the end of JSON " + entity,
        lexer.a - 1,
        "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingComma = true' in 'Json {}' builder to support them."
    )
    // Satisfies the Nothing return type in case lexer.m returns.
    throw NullPointerException()
}

fun failOnTrailingCommaInObject(lexer: Bd.L_2): Nothing {
    failOnTrailingComma(lexer, "object")
}

/**
 * Behaviour b_2 always refuses and c_2 passes the request through; only d_2 goes on to inspect the
 * intent, and d_2 intents always refuse.
 */
fun resolveSaveConsent(
    code: String,
    paymentMethodSaveConsentBehavior: ia.h_2,
    intent: StripeIntent,
    requested: Boolean,
): Boolean {
    when (paymentMethodSaveConsentBehavior) {
        is ia.h_2.b_2 -> return false
        is ia.h_2.c_2 -> return requested
        is ia.h_2.d_2 -> Unit
        else -> throw NoWhenBranchMatchedException()
    }
    when (intent) {
        is com.stripe.android.model.c_2 -> {
            val usage = intent.F
            val usageIndex = if (usage == null) {
                -1
            } else {
                com.stripe.android.model.c_2.h_2.`$SwitchMap$com$stripe$android$model$StripeIntent$Usage`[usage.ordinal]
            }
            // Ordinals 1 and 2 count as already set. A null usage or ordinal 3 falls back to
            // checking whether the payment-method options JSON has "setup_future_usage" under this
            // code.
            val setupFutureUsageSet = when (usageIndex) {
                1, 2 -> true
                -1, 3 -> {
                    val optionsJson = intent.L
                    val options = if (optionsJson != null) JSONObject(optionsJson).optJSONObject(code) else null
                    options?.has("setup_future_usage") ?: false
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // An existing setup_future_usage overrides the request and yields false.
            return if (setupFutureUsageSet) false else requested
        }
        is com.stripe.android.model.d_2 -> return false
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * An empty requirement list counts as met, because all returns true on no elements.
 */
@Suppress("UNCHECKED_CAST")
fun ia.d_2.allRequirementsMet(metadata: ia.e_2): Boolean {
    val requirements = a(metadata.k()) as Iterable<ia.a_2>
    return requirements.all { it.a(metadata) }
}

/**
 * Text under 200 characters is returned untouched; longer text is cut to a window of 30 characters
 * each side.
 */
fun CharSequence.abbreviateAround(start: Int): CharSequence {
    val maxChars = 200
    if (this.length < maxChars)
        return this
    val cutBy = 30
    when {
        start == -1 -> {
            // With -1 the last 60 characters are kept: length 250 gives "....." plus characters
            // 190 to 249.
            val end = this.length - cutBy * 2
            return if (end <= 0) this else ".....${subSequence(end, length)}"
        }
        else -> {
            // With start 100 and length 250, characters 70 to 129 are kept, with dots on both
            // sides; dots are omitted where the window reaches an end.
            val startCut = start - cutBy
            val endCut = start + cutBy
            val startDots = if (startCut <= 0) "" else "....."
            val endDots = if (endCut >= length) "" else "....."
            return startDots + subSequence(startCut.coerceAtLeast(0), endCut.coerceAtMost(length)) + endDots
        }
    }
}

/**
 * Always resolves under the application context's files directory, so any Context yields the same
 * path: filesDir/datastore/<name>.preferences_pb.
 */
fun Context.preferencesFile(name: String): File {
    val fileName = name + ".preferences_pb"
    return File(applicationContext.filesDir, "datastore/" + fileName)
}

fun rememberNavController(navigators: Array<e4.I_2>, composer: ComposeContext): e4.C_2 {
    composer.beginGroup(-312215566)
    val context = composer.consume(AndroidCompositionLocals_androidKt.b_6) as Context
    // The copy is the input list that A2.k_2.z receives; the original array is reused below for
    // registration.
    val inputs = navigators.copyOf()
    val restore = P0_2(context, 4)
    val navController = A2.k_2.z(
        inputs,
        Nb.p1_2(1, f4.r_2.a, restore),
        B4.e_2(context, 3),
        composer,
        72,
        4
    ) as e4.C_2
    // These registrations run on every call, after the controller has been obtained.
    for (navigator in navigators) {
        navController.v.a(navigator)
    }
    // Closes the group opened at the start; the two calls must stay paired on every path.
    composer.endGroup()
    return navController
}

// Schedules the timeout on the context's delay, then runs the block and unwraps its completion state.
fun <T> setupTimeout(coroutine: kd.L0_2<T, T>, block: suspend kd.L0_2<T, T>.() -> T): Any? {
    // The delay handle is attached to the coroutine through A2.g_2.I before the block runs.
    val handle = kd.O_2.c(coroutine.d.context).N(coroutine.e, coroutine, coroutine.c)
    A2.g_2.I(coroutine, kd.a0_2(handle))
    // The block starts undispatched in the caller's thread, and a synchronous throw is turned into
    // a kd.v_2 failure value instead of escaping.
    var result: Any? = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        kd.v_2(false, e)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state = coroutine.N(result)
    // A state equal to kd.v0_2.b is treated as suspension, as is a suspended block.
    if (state === kd.v0_2.b) {
        return COROUTINE_SUSPENDED
    }
    if (state is kd.v_2) {
        val cause = state.a
        // Only a kd.K0_2 created for this coroutine is absorbed; any other failure cause is
        // rethrown.
        if (cause !is kd.K0_2 || cause.a !== coroutine) {
            throw cause
        }
        if (result is kd.v_2) {
            throw result.a
        }
    } else {
        // A non-failure state is unwrapped through kd.v0_2.d before it is returned.
        result = kd.v0_2.d(state)
    }
    return result
}

/**
 * Reports through Bd.L_2.n with the lexer, a message and a hint; unlike the key variant, the
 * message does not include the current output.
 */
fun failOnSpecialFloat(lexer: Bd.L_2, value: Number): Nothing {
    Bd.L_2.n(
        lexer,
        "Unexpected special floating-point value " + value +
            ". By default, non-finite floating point values are prohibited because they do not conform JSON specification",
        0,
        "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
        2
    )
    // Satisfies the Nothing return type in case Bd.L_2.n returns.
    throw NullPointerException()
}
