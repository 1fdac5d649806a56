/*
 * Checks the helpers grouped on AdProvider, one group per test. These are media codec strings,
 * kotlinx.serialization descriptor builders and extension helpers, and JSON builder puts. They
 * also include one constraint-layout match-parent step, a concurrent map factory, the process
 * name, resuming a continuation from a Deferred, a reference count that stops at zero and a
 * bit-mask check. Robolectric supplies the application that the process-name test reads.
 */
package com.norvetra.light.led.light.tools.utils

import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import com.norvetra.light.led.light.tools.utils.AdProvider.classOf
import com.norvetra.light.led.light.tools.utils.AdProvider.putBooleanOrNull
import com.norvetra.light.led.light.tools.utils.AdProvider.putString
import com.norvetra.light.led.light.tools.utils.AdProvider.throwMissingSerializer
import com.norvetra.light.led.light.tools.utils.AdProvider.toArray
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.asContextElement
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdProviderTest {

    @Test
    fun codecStrings() {
        // Each argument appears as two uppercase hex digits after "avc1.": 0x64, 0 and 0x1F give
        // 64, 00 and 1F.
        assertEquals("avc1.64001F", AdProvider.avcCodecString(0x64, 0, 0x1F))
        // The outputs trace the arguments. First argument 1 adds "A" before profile 2, giving
        // "A2"; argument 0 adds no letter. Flags 4 and 6 appear in decimal. Tier true gives "H"
        // and false gives "L" before the level, as in H153 and L93. Constraint bytes appear in hex
        // with trailing zero bytes left out, so B0 stays and an all-zero array adds nothing.
        assertEquals("hvc1.A2.4.H153.B0", AdProvider.hevcCodecString(1, true, 2, 4, intArrayOf(0xB0, 0, 0, 0, 0, 0), 153))
        assertEquals("hvc1.1.6.L93", AdProvider.hevcCodecString(0, false, 1, 6, intArrayOf(0, 0), 93))
    }

    @Test
    fun serialDescriptors() {
        val str = PrimitiveSerialDescriptor("s", PrimitiveKind.STRING)
        // buildClassDescriptor yields kind CLASS, and elementNames returns the declared element
        // names as a set.
        val cls = AdProvider.buildClassDescriptor("Point", arrayOf(str)) {
            element("x", str)
            element("y", str)
        }
        assertEquals(StructureKind.CLASS, cls.kind)
        assertEquals(setOf("x", "y"), AdProvider.elementNames(cls))
        // buildDescriptor takes its kind as an argument; here it is a sealed polymorphic kind with
        // a single element.
        val poly = AdProvider.buildDescriptor("Shape", PolymorphicKind.SEALED, emptyArray()) { element("type", str) }
        assertEquals(PolymorphicKind.SEALED, poly.kind)
        assertEquals(setOf("type"), AdProvider.elementNames(poly))
        // Both calls must throw IllegalArgumentException: one has a blank serial name, the other
        // passes StructureKind.CLASS to buildDescriptor.
        for (bad in listOf({ AdProvider.buildClassDescriptor(" ", emptyArray()) {} },
                { AdProvider.buildDescriptor("C", StructureKind.CLASS, emptyArray()) {} })) {
            try { bad(); fail() } catch (_: IllegalArgumentException) {}
        }
        with(AdProvider) {
            // toArray returns the very same emptyDescriptors instance, checked with assertSame,
            // for both null and an empty list. Otherwise it returns the elements in order.
            assertSame(AdProvider.emptyDescriptors, null.toArray())
            assertSame(AdProvider.emptyDescriptors, emptyList<kotlinx.serialization.descriptors.SerialDescriptor>().toArray())
            assertEquals(listOf(str), listOf(str).toArray().toList())
            assertEquals(String::class, typeOf<String>().classOf())
            // throwMissingSerializer throws a SerializationException whose message begins with
            // this sentence, naming the class.
            try { Int::class.throwMissingSerializer(); fail() } catch (e: SerializationException) {
                assertTrue(e.message!!.startsWith("Serializer for class 'Int' is not found."))
            }
        }
    }

    @Test
    fun jsonBuilderPuts() {
        // Both put helpers write an explicit JSON null for a null value instead of omitting the
        // key, so all four keys appear, in insertion order.
        val json = buildJsonObject {
            putBooleanOrNull("a", null)
            putBooleanOrNull("b", true)
            putString("c", "x")
            putString("d", null)
        }
        assertEquals("""{"a":null,"b":true,"c":"x","d":null}""", json.toString())
    }

    @Test
    fun matchParentWidgetTakesContainerSizeLessMargins() {
        // The container is 400 wide and the widget's margins are 16 and 24, so x = 16 and width =
        // 400 - 16 - 24 = 360. The horizontal resolution becomes 2 and the left anchor gets a
        // solver variable.
        val container = ConstraintWidgetContainer(0, 0, 400, 300)
        container.setVerticalDimensionBehaviour(DimensionBehaviour.WRAP_CONTENT)
        val widget = ConstraintWidget(0, 0, 10, 10)
        widget.setHorizontalDimensionBehaviour(DimensionBehaviour.MATCH_PARENT)
        widget.setVerticalDimensionBehaviour(DimensionBehaviour.MATCH_PARENT)
        widget.mLeft.mMargin = 16
        widget.mRight.mMargin = 24
        AdProvider.applyConstraints(container, LinearSystem(), widget)
        assertEquals(16, widget.x)
        assertEquals(360, widget.width)
        assertEquals(2, widget.mHorizontalResolution)
        assertNotNull(widget.mLeft.solverVariable)
        // While the container wraps its content vertically, vertical match-parent is not applied:
        // the resolution stays -1 and the height keeps 10.
        assertEquals(-1, widget.mVerticalResolution)
        assertEquals(10, widget.height)

        // With the container fixed, height = 300 - 20 - 30 = 250 at y = 20. The minimum width of
        // 390 exceeds the 360 computed earlier and wins.
        container.setVerticalDimensionBehaviour(DimensionBehaviour.FIXED)
        widget.mTop.mMargin = 20
        widget.mBottom.mMargin = 30
        widget.setMinWidth(390)
        AdProvider.applyConstraints(container, LinearSystem(), widget)
        assertEquals(390, widget.width)
        assertEquals(20, widget.y)
        assertEquals(250, widget.height)
        assertEquals(2, widget.mVerticalResolution)
    }

    @Test
    fun constructGivesANewConcurrentMapEachTime() {
        val a = AdProvider.construct()
        assertTrue(a is ConcurrentHashMap<*, *> && a.isEmpty())
        // Each call returns a new, empty ConcurrentHashMap, never a shared one.
        assertNotSame(a, AdProvider.construct())
    }

    @Test
    fun processNameIsTheFirstLineOfCmdline() {
        // The expected name is the trimmed first line of /proc/self/cmdline when that file exists,
        // else the processName from the application info.
        val cmdline = File("/proc/self/cmdline")
        val expected = if (cmdline.exists()) cmdline.bufferedReader().readLine().trim()
        else RuntimeEnvironment.getApplication().applicationInfo.processName
        assertEquals(expected, AdProvider.processName(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun resumeDeliversTheTaskResultInTheContinuationsThreadContext() {
        val local = ThreadLocal<String>()
        val seen = ArrayList<Pair<Result<String>, String?>>()
        // The continuation's context sets the thread local to "inside", and its callback records
        // each result along with the value it sees while running.
        val continuation = Continuation<String>(local.asContextElement("inside")) { seen += it to local.get() }
        val done = CompletableDeferred("ok")
        // With true, the result is delivered inside the continuation's context and the callback
        // sees "inside"; with false it sees null. Afterwards the test thread's value is null
        // again.
        AdProvider.dispatchResume(done, continuation, true)
        AdProvider.dispatchResume(done, continuation, false)
        assertEquals(listOf(Result.success("ok") to "inside", Result.success("ok") to null), seen)
        assertEquals(null, local.get())

        val error = IllegalStateException("x")
        val failed = CompletableDeferred<String>().apply { completeExceptionally(error) }
        var result: Result<String>? = null
        // A Deferred that failed resumes the continuation with a failure carrying the same
        // exception instance.
        AdProvider.dispatchResume(failed, Continuation(EmptyCoroutineContext) { result = it }, true)
        assertSame(error, result!!.exceptionOrNull())
    }

    @Test
    fun releaseStopsAtZeroAndMaskContainment() {
        // release decrements refCount but stops at zero: from 1, two calls leave 0.
        AdProvider.refCount = 1
        AdProvider.release()
        AdProvider.release()
        assertEquals(0, AdProvider.refCount)
        // containsAll(a, b) holds when every bit of b is set in a. 0b1110 has both bits of 0b0110,
        // while 0b1010 lacks the bit worth 4.
        assertTrue(AdProvider.containsAll(0b1110, 0b0110))
        assertFalse(AdProvider.containsAll(0b1010, 0b0110))
    }
}
