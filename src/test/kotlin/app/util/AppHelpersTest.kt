package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.lifecycle.*
import app.autofill.*
import app.foundation.Stroke
import app.geometry.Bounds
import app.graphics.SolidFill
import app.json.*
import app.locals.UiLocals
import app.runtime.*
import app.serialization.Json
import app.text.*
import app.uinode.UiNode
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppHelpersTest {
    private fun failure(block: () -> Unit) = runCatching(block).exceptionOrNull()

    @Test
    fun typefacesClassesAndLogs() = with(AppHelpers) {
        assertSame(android.graphics.Typeface.DEFAULT, AppHelpers().createDefault(FontWeightSpec.NORMAL, 0))
        val font = org.robolectric.Shadows.shadowOf(AppHelpers().createNamed(FontFamilyName("serif"), FontWeightSpec(700), 1)).fontDescription
        assertEquals(listOf("serif", 700), listOf(font.familyName, font.style))
        assertEquals(String::class.java, loadClass("java.lang.String"))
        assertNull(loadClass("no.Such"))
        logError("lost")
        assertEquals("lost", org.robolectric.shadows.ShadowLog.getLogsForTag("PlayStoreDeferredComponentManager").single().msg)
    }

    @Test
    fun numbersBytesAndText() = with(AppHelpers) {
        assertTrue(listOf(3329, -70000, 3329 * 32767).all { val r = barrettReduce(it).toLong(); (r * 65536 - it) % 3329 == 0L && r > -3329 && r < 3329 })
        assertEquals(java.math.BigDecimal("1.5"), parseBigDecimal("1.5"))
        assertEquals("Number has unsupported scale: 1E-20000", failure { parseBigDecimal("1E-20000") }!!.message)
        assertEquals("Number string too large: ${"1".repeat(30)}...", failure { checkNumberLength("1".repeat(10001)) }!!.message)
        assertTrue(constantTimeEquals(byteArrayOf(1, 2), byteArrayOf(1, 2)))
        assertFalse(constantTimeEquals(byteArrayOf(1, 2), byteArrayOf(1, 3)) || constantTimeEquals(byteArrayOf(1), byteArrayOf(1, 2)))
        assertEquals(7 + Long.MAX_VALUE / 1000, scaleElapsed(7, Long.MAX_VALUE / 1000 + 5, 5, 1_000_000))
        assertEquals(Bounds(1f, -2f, 4f, 2f), packFloats(1f, -2f).packedToRect(packFloats(3f, 4f)))
        assertEquals(3f, lerp(2f, 6f, .25f))
        val dest = "......".toByteArray()
        writeHexBytes(0xAB0F, dest, 1, 2)
        assertEquals(".ab0f.", String(dest))
        requireHyphenAt(1, "a-b")
        assertEquals("Expected '-' (hyphen) at index 0, but was 'a'", failure { requireHyphenAt(0, "ab") }!!.message)
        val builder = android.text.SpannableStringBuilder("abc").apply { setSpan("a", 0, 2, 33); setSpan("b", 0, 1, 33); setSpan("c", 0, 2, 18) }
        replaceSpan(builder, "d", 0, 2)
        assertEquals(listOf("b", "c", "d"), builder.getSpans(0, 3, String::class.java).sorted())
    }

    @Test
    fun readersChecksStreamsAndHmac() = with(AppHelpers) {
        assertTrue(createJsonReader(Json(Json.Configuration(true)), "{}") is AlternativeJsonStreamReader)
        assertEquals(JsonStreamReader::class.java, createJsonReader(Json(Json.Configuration(false)), "{}").javaClass)
        checkInput("ok", true)
        assertEquals("bad", (failure { checkInput("bad", false) } as app.extractor.ParseFailure).message)
        checkElementsNotNull(1, arrayOf("a", null))
        assertEquals("at index 1", failure { checkElementsNotNull(2, arrayOf("a", null)) }!!.message)
        fun slow(bytes: ByteArray) = object : java.io.ByteArrayInputStream(bytes) {
            override fun read(b: ByteArray, off: Int, len: Int) = super.read(b, off, minOf(len, 3))
        }
        val data = ByteArray(5000) { it.toByte() }
        assertArrayEquals(data, readAllBytes(slow(data)))
        assertEquals(listOf(10, 5), listOf(data, data.copyOf(5)).map { readFully(slow(it), ByteArray(10), 10) })
        val key = javax.crypto.spec.SecretKeySpec("Jefe".toByteArray(), "HmacSHA256")
        val mac = computeHmac("HmacSHA256", key, "what do ya want for nothing?".toByteArray(), null)
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843", mac.joinToString("") { "%02x".format(it) })
        assertTrue(failure { computeHmac("HmacNone", key, mac, null) } is app.signing.SigningException)
    }

    @Test
    fun suspendingHelpersAndTasks() = runBlocking {
        val cause = Exception()
        val thrown = IllegalStateException()
        for (suppressed in listOf(cause, thrown)) {
            assertSame(thrown, failure { runBlocking { AppHelpers.runSuspendCatching({}, { throw thrown }, suppressed) } })
        }
        assertEquals(listOf(cause), thrown.suppressed.toList())
        val task = Task<Any?>()
        val waiting = async(start = CoroutineStart.UNDISPATCHED) { AppHelpers.awaitTaskResult(task) }
        task.setResult(5)
        assertSame(task, waiting.await())
        assertSame(task, AppHelpers.awaitTaskResult(task))
        with(AppHelpers) {
            assertEquals(5, task.taskResult().getOrNull())
            assertSame(thrown, Task<Any?>().apply { setException(thrown) }.taskResult().exceptionOrNull())
            assertTrue(Task<Any?>().apply { cancel() }.taskResult().exceptionOrNull() is java.util.concurrent.CancellationException)
        }
    }

    @Test
    fun setupNodeEmitsOneNode() = with(AppHelpers) {
        val root = UiNode()
        val composer = ComposeContext(NodeApplier(root), mapOf("local" to 1))
        setupNode(composer, Modifier.then("tag", 1))
        val node = root.children.single()
        assertEquals(listOf(app.layout.FixedMeasurePolicy.INSTANCE, mapOf("local" to 1), 1, true), listOf(node.measurePolicy, node.locals, node.modifier.find("tag"), node.keyHash != 0))
        node.keyHash = -1
        composer.recompose()
        setupNode(composer, Modifier.then("tag", 1))
        assertEquals(listOf(node, -1), root.children + node.keyHash)
        val items = ComposeContext(NodeApplier(root), emptyMap())
        for (tags in listOf("ab", "b")) items.run { recompose(); beginGroup(1); tags.forEach { setupNode(this, Modifier.then("tag", it)) }; endGroup() }
        assertEquals(listOf(1, 'b'), root.children.map { it.modifier.find("tag") })
        assertTrue(failure { setupNode(ComposeContext(null, emptyMap()), Modifier) } is IllegalStateException)
    }

    @Test
    fun showElementLabelSkipsAndRestarts() = with(AppHelpers) {
        var reads = 0
        val context = object : android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getResources() = super.getResources().also { reads++ }
        }
        val root = UiNode()
        val composer = ComposeContext(NodeApplier(root), mapOf(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b_6 to context))
        repeat(2) {
            composer.recompose()
            showElementLabel(app.ui.LabeledElement(android.R.string.ok), Modifier, composer, 0)
        }
        val label = root.children.single()
        assertEquals(listOf(context.getString(android.R.string.ok), true), listOf(label.text, (label.modifier.find("semantics") as Map<*, *>)["mergeDescendants"]))
        composer.scopes.values.single().recompose()
        assertEquals(3, reads)
    }

    @Test
    fun indicatorStrokeFollowsFocusWhenEnabled() = with(AppHelpers) {
        val tracker = app.interaction.InteractionTracker().apply { focused.value = true }
        val strokes = listOf(true, false).map {
            animateIndicatorStroke(it, false, tracker, app.material.IndicatorColors(Color(1), Color(2), Color(3), Color(4)), 2f, 1f, ComposeContext(null, emptyMap()), 0).value
        }
        assertEquals(listOf(Stroke(2f, SolidFill(1)), Stroke(1f, SolidFill(3))), strokes)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun fillModifierRegistersAndRequestsAutofill() = with(AppHelpers) {
        val calls = ArrayList<Any>()
        val service = object : AutofillService {
            override fun request(entry: AutofillEntry) { calls += entry }
            override fun cancel(entry: AutofillEntry) { calls += "cancel" }
        }
        val registry = AutofillRegistry()
        val composer = ComposeContext(null, mapOf(UiLocals.AUTOFILL to service, UiLocals.AUTOFILL_TREE to registry))
        var modifier: Modifier = Modifier
        repeat(2) { composer.recompose(); modifier = Modifier.withFillModifier(listOf("email"), {}, composer, 0) }
        val entry = registry.nodes.values.single()
        listOf(true, false).forEach { (modifier.find("onFocusChanged") as (FocusState) -> Unit)(FocusState(it)) }
        (modifier.find("onGloballyPositioned") as (LayoutCoordinates) -> Unit)(LayoutCoordinates(packFloats(1f, 2f), packFloats(3f, 4f)))
        assertEquals(listOf(entry, "cancel", Bounds(1f, 2f, 4f, 6f)), calls + entry.bounds!!)
    }

    @Test
    fun lifecycleScopeIsOnePerLifecycle() = with(AppHelpers) {
        val observers = ArrayList<LifecycleObserver>()
        val lifecycle = object : Lifecycle() {
            override var currentState = State.STARTED
            override fun addObserver(observer: LifecycleObserver) { observers += observer }
            override fun removeObserver(observer: LifecycleObserver) { observers -= observer }
        }
        val owner = object : LifecycleOwner { override val lifecycle = lifecycle }
        val scope = owner.lifecycleScope()
        assertEquals(listOf(scope, scope), listOf(owner.lifecycleScope()) + observers)
        lifecycle.currentState = Lifecycle.State.DESTROYED
        scope.onStateChanged(owner, Lifecycle.Event.ON_DESTROY)
        assertFalse(scope.coroutineContext.isActive || observers.isNotEmpty())
    }
}
