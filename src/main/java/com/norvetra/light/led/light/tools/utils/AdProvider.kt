/*
 * Collects unrelated helpers in one singleton: it builds AVC and HEVC codec strings from profile,
 * level and constraint numbers, builds and inspects kotlinx.serialization descriptors, pins a
 * widget's anchors in a ConstraintLayout solver, reads the current process name, and resumes a
 * continuation with a Deferred's outcome. It also acts as a Gson ObjectConstructor that hands out
 * maps. The helpers do not call one another. The mutable fields live on the object, so every
 * caller in the process shares them.
 */
package com.norvetra.light.led.light.tools.utils

import android.content.Context
import android.text.TextUtils
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.media3.common.util.Util
import com.google.gson.internal.ObjectConstructor
import com.norvetra.light.led.light.tools.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

object AdProvider : ObjectConstructor<Any> {

    /**
     * Counts down but never below zero, so extra calls leave refCount at 0.
     */
    fun release() {
        if (refCount > 0) refCount--
    }

    val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)
    /**
     * hevcCodecString indexes this array with profileSpace, so any value outside 0..3 throws
     * ArrayIndexOutOfBoundsException.
     */
    val profileSpaces = arrayOf("", "A", "B", "C")

    /**
     * Each value prints as at least two uppercase hex digits, so profile 100, compat 0 and level
     * 40 give "avc1.640028". Values above 255 print with more digits.
     */
    fun avcCodecString(profile: Int, compat: Int, level: Int): String =
        String.format("avc1.%02X%02X%02X", profile, compat, level)

    /**
     * Example: profileSpace 1, low tier, profileIdc 1, compat 6, level 93 and constraints [0xB0,
     * 0, 0] give "hvc1.A1.6.L93.B0". Compat prints in hex with no padding.
     */
    fun hevcCodecString(profileSpace: Int, tierHigh: Boolean, profileIdc: Int, compat: Int, constraints: IntArray, levelIdc: Int): String {
        val sb = StringBuilder(Util.formatInvariant(
            "hvc1.%s%d.%X.%c%d",
            profileSpaces[profileSpace],
            profileIdc,
            compat,
            if (tierHigh) 'H' else 'L',
            levelIdc
        ))
        // Trailing zero constraint bytes are left out
        var len = constraints.size
        // When every constraint byte is zero, len reaches 0 and no suffix is added.
        while (len > 0 && constraints[len - 1] == 0) len--
        for (i in 0 until len) {
            // %02X pads each kept byte, so 0x0B is written as ".0B".
            sb.append(String.format(".%02X", constraints[i]))
        }
        return sb.toString()
    }

    var isReady = false
    var refCount = 0

    @Volatile
    var frameSource: u5.FrameSource? = null
    @Volatile
    var encoder: u5.Encoder? = null

    val attrsA = intArrayOf(
        R.attr.sp, R.attr.sq, R.attr.sr, R.attr.ss, R.attr.st, R.attr.su, R.attr.sv,
        R.attr.sw, R.attr.sx, R.attr.sy, R.attr.sz, R.attr.t0, R.attr.t1, R.attr.t2,
        R.attr.t3, R.attr.t4, R.attr.t5, R.attr.t6, R.attr.t7
    )

    val attrsB = intArrayOf(
        android.R.attr.minWidth, android.R.attr.minHeight, R.attr.e2, R.attr.e3, R.attr.e4,
        R.attr.e6, R.attr.e7, R.attr.e8, R.attr.ib, R.attr.ic, R.attr.ie,
        com.fyber.fairbid.sdk.R.attr.contentPaddingRight, R.attr.ih
    )

    /**
     * Kept as one shared instance, so toArray returns the same array for every null or empty list.
     */
    val emptyDescriptors = emptyArray<SerialDescriptor>()

    val flags = BooleanArray(3)

    /**
     * require throws IllegalArgumentException for a blank name before the library builder runs.
     * The type parameters are spread into its vararg.
     */
    fun buildClassDescriptor(serialName: String, typeParameters: Array<SerialDescriptor>, init: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptor {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        return buildClassSerialDescriptor(serialName, *typeParameters, builderAction = init)
    }
    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, init: ClassSerialDescriptorBuilder.() -> Unit): SerialDescriptor {
        require(!serialName.isBlank()) { "Blank serial names are prohibited" }
        // Class kinds are refused here and must go through buildClassDescriptor, so the two
        // builders never overlap.
        require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
        return buildSerialDescriptor(serialName, kind, *typeParameters, builder = init)
    }

    /**
     * Names are read by index from 0 to elementsCount - 1.
     */
    fun elementNames(serialDescriptor: SerialDescriptor): Set<String> {
        // Duplicate element names collapse to one entry, so the set can be smaller than elementsCount.
        val names = HashSet<String>(serialDescriptor.elementsCount)
        for (i in 0 until serialDescriptor.elementsCount) {
            names.add(serialDescriptor.getElementName(i))
        }
        return names
    }

    /**
     * Fixes a widget's anchors straight to the container edges with solver equalities. Each axis
     * is handled only when the container does not wrap content on that axis and the widget is
     * MATCH_PARENT on it.
     */
    fun applyConstraints(container: ConstraintWidgetContainer, system: LinearSystem, widget: ConstraintWidget) {
        // An axis that neither block below handles keeps -1 in its resolution.
        widget.mHorizontalResolution = -1
        widget.mVerticalResolution = -1

        val containerHorizontal = container.mListDimensionBehaviors[0]
        // This is the widget's own behaviour list: index 0 is the horizontal axis and index 1 is
        // the vertical axis.
        val containerVertical = widget.mListDimensionBehaviors
        if (containerHorizontal != DimensionBehaviour.WRAP_CONTENT && containerVertical[0] == DimensionBehaviour.MATCH_PARENT) {
            val startWidget = widget.mLeft
            val endWidget = widget.mRight

            val left = startWidget.mMargin
            // With width 400 and margins 16 and 24, left is 16, right is 376 and the width is 360.
            val right = container.width - endWidget.mMargin

            // Both anchors get solver variables before addEquality reads their solverVariable.
            system.createObjectVariable(startWidget)
            system.createObjectVariable(endWidget)
            system.addEquality(startWidget.solverVariable, left)
            system.addEquality(endWidget.solverVariable, right)

            widget.mHorizontalResolution = 2
            // When the margins leave less room than the minimum width, the width is raised to it.
            widget.setHorizontalDimension(left, right)
        }

        if (container.mListDimensionBehaviors[1] != DimensionBehaviour.WRAP_CONTENT && containerVertical[1] == DimensionBehaviour.MATCH_PARENT) {
            val topWidget = widget.mTop
            val bottomWidget = widget.mBottom

            val top = topWidget.mMargin
            // With height 800 and margins 8 and 8, top is 8 and bottom is 792. A baseline distance
            // of 20 then puts the baseline at 28.
            val bottom = container.height - bottomWidget.mMargin

            system.createObjectVariable(topWidget)
            system.createObjectVariable(bottomWidget)
            system.addEquality(topWidget.solverVariable, top)
            system.addEquality(bottomWidget.solverVariable, bottom)
            // The baseline is pinned only when the baseline distance is positive or the widget is
            // gone. It then sits that distance below top.
            if (widget.baselineDistance > 0 || widget.visibility == 8) {
                val baseline = widget.mBaseline
                system.createObjectVariable(baseline)
                system.addEquality(baseline.solverVariable, top + widget.baselineDistance)
            }
            widget.mVerticalResolution = 2
            widget.setVerticalDimension(top, bottom)
        }
    }

    // A null or empty list yields the shared empty array
    fun List<SerialDescriptor>?.toArray(): Array<SerialDescriptor> =
        this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: emptyDescriptors

    // True when every bit of mask is set in value
    fun containsAll(value: Int, mask: Int): Boolean {
        // A mask of 0 always passes. With value 0b1010 and mask 0b0110 the AND gives 0b0010, which
        // differs from the mask, so the result is false.
        return (value and mask) == mask
    }

    /**
     * Tries the first line of /proc/self/cmdline and falls back to applicationInfo.processName
     * when the file is missing, is a directory, yields an empty line or throws.
     */
    fun processName(context: Context): String? {
        val procFile = File("/proc/self/cmdline")
        if (!procFile.exists() || procFile.isDirectory()) {
            return context.applicationInfo.processName
        }
        var reader: BufferedReader? = null
        try {
            val stream = FileInputStream(procFile)
            reader = BufferedReader(InputStreamReader(stream))
            // readLine returns null for an empty file, and TextUtils.isEmpty treats null as empty,
            // so both cases reach the fallback.
            val line = reader.readLine()
            if (!TextUtils.isEmpty(line)) {
                return line.trim()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return context.applicationInfo.processName
    }

    /**
     * A classifier that is a type parameter, or null, ends in IllegalStateException. Only a KClass
     * is returned.
     */
    fun KType.classOf(): KClass<*> {
        with(this.classifier) {
            if (this !is KClass<*>)
                throw IllegalStateException("Only KClass supported as classifier, got $this")
            else
                return this
        }
    }

    /**
     * Always throws. A class whose simpleName is null shows as 'null' in the message.
     */
    fun KClass<*>.throwMissingSerializer() {
        throw SerializationException("Serializer for class '${simpleName}' is not found.\n" +
                "Mark the class as @Serializable or provide the serializer explicitly.")
    }

    fun JsonObjectBuilder.putBooleanOrNull(key: String, value: Boolean?) {
        put(key, if (value == null) JsonNull else JsonPrimitive(value))
    }

    fun JsonObjectBuilder.putString(key: String, value: String?) {
        // JsonPrimitive(String?) already returns JsonNull for null, so no explicit check is needed
        // here, unlike the Boolean case above.
        put(key, JsonPrimitive(value))
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun <T> dispatchResume(task: Deferred<T>, continuation: Continuation<T>, useDispatch: Boolean) {
        // getCompleted throws if the task is still active, so the Deferred must already be
        // finished. An exceptional finish becomes Result.failure.
        val result = task.getCompletionExceptionOrNull()?.let { Result.failure<T>(it) } ?: Result.success(task.getCompleted())
        if (useDispatch) {
            val context = continuation.context
            // The values swapped in here are put back in finally, so a throwing resumeWith still
            // restores them.
            @Suppress("UNCHECKED_CAST")
            val elements = context.fold(listOf<ThreadContextElement<Any?>>()) { l, e -> if (e is ThreadContextElement<*>) l + e as ThreadContextElement<Any?> else l }
            // Each update returns the element's previous value, stored at the same index for the
            // restore.
            val oldValue = elements.map { it.updateThreadContext(context) }

            try {
                Unit.also {
                    continuation.resumeWith(result)
                }
            } finally {
                // Reverse order undoes the swaps last-in, first-out.
                for (i in elements.indices.reversed()) elements[i].restoreThreadContext(context, oldValue[i])
            }
        } else {
            // Without dispatch, the continuation resumes with the thread context left as it is.
            continuation.resumeWith(result)
        }
    }

    /**
     * Each call returns a new empty ConcurrentHashMap, which rejects null keys and values with
     * NullPointerException.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()
}
