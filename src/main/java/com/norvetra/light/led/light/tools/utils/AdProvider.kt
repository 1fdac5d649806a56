package com.norvetra.light.led.light.tools.utils

import android.content.Context
import android.text.TextUtils
import com.norvetra.light.led.light.tools.R
import ge.r0_2
import ge.z_2
import j1.c0_2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap
import le.w_2

object AdProvider : rb.n_2 {

    fun release() {
        // An extra release at zero is ignored, so refCount never goes negative.
        if (refCount > 0) refCount--
    }

    val NAL_START_CODE = byteArrayOf(0, 0, 0, 1)
    val profileSpaces = arrayOf("", "A", "B", "C")

    /**
     * Each field becomes two uppercase hex digits; for example, profile 0x64, compat 0 and level
     * 0x1F give "avc1.64001F".
     */
    fun avcCodecString(profile: Int, compat: Int, level: Int): String =
        String.format("avc1.%02X%02X%02X", profile, compat, level)

    /**
     * profileSpace must be 0..3, because it indexes profileSpaces directly and any other value
     * throws.
     */
    fun hevcCodecString(profileSpace: Int, tierHigh: Boolean, profileIdc: Int, compat: Int, constraints: IntArray, levelIdc: Int): String {
        val sb = StringBuilder(c0_2.l(
            "hvc1.%s%d.%X.%c%d",
            profileSpaces[profileSpace],
            profileIdc,
            compat,
            if (tierHigh) 'H' else 'L',
            levelIdc
        ))
        // Trailing zero constraint bytes are left out
        var len = constraints.size
        // With constraints [0xB0, 0, 0, 0, 0, 0], the loop stops at 1, so only ".B0" is appended.
        while (len > 0 && constraints[len - 1] == 0) len--
        for (i in 0 until len) {
            sb.append(String.format(".%02X", constraints[i]))
        }
        return sb.toString()
    }

    var isReady = false
    var refCount = 0

    @Volatile
    var frameSource: u5.f_2? = null
    @Volatile
    var encoder: u5.e? = null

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

    val emptyDescriptors = emptyArray<qe.e>()

    val flags = BooleanArray(3)

    fun buildClassDescriptor(serialName: String, typeParameters: Array<qe.e>, init: qe.a_2.() -> Unit): qe.f_2 {
        require(!ee.n_2.m0(serialName)) { "Blank serial names are prohibited" }
        val sd = qe.a_2(serialName)
        sd.init()
        return qe.f_2(serialName, qe.k_2.a_2.a, sd.b.size, kd.k_2.g0(typeParameters), sd)
    }
    fun buildDescriptor(serialName: String, kind: qe.j_2, typeParameters: Array<qe.e>, init: qe.a_2.() -> Unit): qe.f_2 {
        require(!ee.n_2.m0(serialName)) { "Blank serial names are prohibited" }
        require(kind != qe.k_2.a_2.a) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
        val sd = qe.a_2(serialName)
        sd.init()
        return qe.f_2(serialName, kind, sd.b.size, kd.k_2.g0(typeParameters), sd)
    }

    fun elementNames(serialDescriptor: qe.e): Set<String> {
        if (serialDescriptor is se.m_2) {
            return serialDescriptor.a()
        } else {
            // Duplicate element names collapse to one entry, so the set can be smaller than d().
            val names = HashSet<String>(serialDescriptor.d())
            for (i in 0 until serialDescriptor.d()) {
                names.add(serialDescriptor.e(i))
            }
            return names
        }
    }

    // Characters from '~' upward map to 0
    fun asciiToByte(c1: Char): Byte {
        val ch = c1.code
        // ue.f_2.b must hold at least 126 entries, since every code below 126 indexes it directly.
        return if (ch < 126) ue.f_2.b[ch] else 0
    }

    fun applyConstraints(container: u.e, system: s.d_2, widget: u.d_2) {
        // An axis that neither block below handles keeps -1 in p or q.
        widget.p = -1
        widget.q = -1

        val containerHorizontal = container.V[0]
        val containerVertical = widget.V
        if (containerHorizontal != 2 && containerVertical[0] == 4) {
            val startWidget = widget.K
            val endWidget = widget.M

            val left = startWidget.g
            // With o() = 400, K.g = 16 and M.g = 24, left is 16, right is 376 and X is 360.
            val right = container.o() - endWidget.g

            startWidget.i = system.k(startWidget)
            endWidget.i = system.k(endWidget)
            system.d(startWidget.i, left)
            system.d(endWidget.i, right)

            widget.p = 2
            widget.b0 = left
            widget.X = right - left

            // When the margins leave less room than e0, X is raised to e0, so the width never
            // falls below it.
            if (widget.X < widget.e0) {
                widget.X = widget.e0
            }
        }

        if (container.V[1] != 2 && containerVertical[1] == 4) {
            val topWidget = widget.L
            val bottomWidget = widget.N

            val top = topWidget.g
            val bottom = container.i() - bottomWidget.g

            topWidget.i = system.k(topWidget)
            bottomWidget.i = system.k(bottomWidget)
            system.d(topWidget.i, top)
            system.d(bottomWidget.i, bottom)
            // The baseline is pinned only when d0 is positive or j0 is 8. It then sits d0 below
            // top.
            if (widget.d0 > 0 || widget.j0 == 8) {
                val baseline = widget.O
                baseline.i = system.k(baseline)
                system.d(baseline.i, top + widget.d0)
            }
            widget.q = 2
            widget.c0 = top
            widget.Y = bottom - top

            if (widget.Y < widget.f0) {
                widget.Y = widget.f0
            }
        }
    }

    // A null or empty list yields the shared empty array
    fun List<qe.e>?.toArray(): Array<qe.e> =
        this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: emptyDescriptors

    // True when every bit of mask is set in value
    fun containsAll(value: Int, mask: Int): Boolean {
        // A mask of 0 is always contained. For example, value 0b1110 with mask 0b0110 gives true.
        return (value and mask) == mask
    }

    fun processName(context: Context): String? {
        val procFile = File("/proc/self/cmdline")
        if (!procFile.exists() || procFile.isDirectory()) {
            return context.applicationInfo.processName
        }
        // Returns the applicationInfo name if the file is missing, its first line is empty, or
        // reading fails.
        var reader: BufferedReader? = null
        try {
            val stream = FileInputStream(procFile)
            reader = BufferedReader(InputStreamReader(stream))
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

    fun ce.m_2.classOf(): ce.c_2 {
        with(this.c()) {
            if (this !is ce.c_2)
                throw IllegalStateException("Only KClass supported as classifier, got $this")
            else
                return this
        }
    }

    fun ce.c_2.throwMissingSerializer() {
        throw pe.k_2("Serializer for class '${d()}' is not found.\n" +
                "Mark the class as @Serializable or provide the serializer explicitly.")
    }

    fun t4.c_2.putBooleanOrNull(key: String?, value: Boolean?) {
        e(key, if (value == null) te.u_2.b else te.r_2(value, false))
    }

    fun t4.c_2.putString(key: String, value: String?) {
        e(key, a0.a_2.h(value))
    }

    fun dispatchResume(task: r0_2, continuation: nd.d_2<*>, useDispatch: Boolean) {
        val state = task.n()
        val result: Any? = task.h(state)?.let { jd.m_2.a(it) } ?: task.k(state)
        if (useDispatch) {
            val taskInstance = continuation as le.g_2<*>
            val delegate = taskInstance.g
            val context = delegate.getContext()
            // The value swapped in here is put back in finally, so a throwing resumeWith still
            // restores it.
            val oldValue = w_2.c(context, taskInstance.i)
            val continuation = if (oldValue !== w_2.a_5) z_2.c(
                delegate,
                context,
                oldValue
            ) else null

            try {
                Unit.also {
                    taskInstance.g.resumeWith(result)
                }
            } finally {
                // The restore is skipped only when a z_2 was created and its r0() returns false.
                if (continuation == null || continuation.r0()) {
                    w_2.a(context, oldValue)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    /**
     * Each call returns a new, empty map that can be used from several threads.
     */
    override fun construct(): Any = ConcurrentHashMap<Any, Any>()
}
