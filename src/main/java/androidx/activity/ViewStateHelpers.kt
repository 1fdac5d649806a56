/*
 * Gives media3 a factory that offers only a FLAC extractor, and a DRM provider that returns a
 * dummy DRM instead of throwing. Most of the code is static helpers. One set shares view state
 * codes: 1 removed, 2 visible, 3 gone, 4 invisible. stateOf and stateOfVisibility produce these
 * codes, applyState acts on them and stateName names them, so a code read from one view can be
 * applied to another. The other helpers map small result codes to strings, build strings, check
 * Kotlin-style non-null parameters and send messages to loggers. None of them keep state between
 * calls.
 */
package androidx.activity

import android.media.UnsupportedSchemeException
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.media3.exoplayer.drm.DummyExoMediaDrm
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flac.FlacExtractor

import com.applovin.mediation.MaxAdListener
import com.mbridge.msdk.foundation.tools.o0_2

import java.util.UUID

/**
 * Has no fields, so one instance can serve as both an ExtractorsFactory and an
 * ExoMediaDrm.Provider.
 */
class ViewStateHelpers : ExtractorsFactory, ExoMediaDrm.Provider {

    /**
     * Returns a new array and a new extractor on every call, so separate extractions never share
     * one FlacExtractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(FlacExtractor())
    }

    /**
     * UnsupportedSchemeException is caught first and tagged REASON_UNSUPPORTED_SCHEME. Any other
     * Exception is tagged REASON_INSTANTIATION_ERROR. In both cases the failure is only logged and
     * the caller gets a DummyExoMediaDrm, while Errors that are not Exceptions still propagate.
     */
    override fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm {
        var failure: UnsupportedDrmException?
        try {
            return FrameworkMediaDrm.newInstance(uuid)
        } catch (e: UnsupportedSchemeException) {
            // Throwing and catching only wraps the cause in UnsupportedDrmException. Control then
            // falls through to the fallback below.
            try {
                throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME, e)
            } catch (wrapped: UnsupportedDrmException) {
                failure = wrapped
            }
        } catch (e: Exception) {
            try {
                throw UnsupportedDrmException(UnsupportedDrmException.REASON_INSTANTIATION_ERROR, e)
            } catch (wrapped: UnsupportedDrmException) {
                failure = wrapped
            }
        }
        // The framework DRM could not be created, so a fallback instance is returned.
        androidx.media3.common.util.Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".")
        return DummyExoMediaDrm()
    }

    companion object {
        @JvmStatic
        fun applyState(i: Int, view: View) {
            // Code 0 throws NullPointerException. Codes above 4 and negative codes match no branch
            // and leave the view unchanged.
            if (i == 0) {
                throw NullPointerException()
            }
            // Shifts the code so that 1 becomes 0 and removes the view, 2 sets VISIBLE, 3 sets
            // GONE and 4 sets INVISIBLE, matching stateName.
            val state = i - 1
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            // Priority 2 is Log.VERBOSE, so the message string is only built when
                            // verbose logging is enabled for the tag.
                            if (Log.isLoggable("FragmentManager", 2)) {
                                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE")
                            }
                            // 4 is View.INVISIBLE, so the view keeps its layout space.
                            view.setVisibility(4)
                        }
                    } else {
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE")
                        }
                        // 8 is View.GONE, so the view also gives up its layout space.
                        view.setVisibility(8)
                    }
                } else {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE")
                    }
                    // 0 is View.VISIBLE.
                    view.setVisibility(0)
                }
            } else {
                // A view with no parent is left as it is. Removal only detaches the view from its
                // direct container and does not change its visibility.
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent)
                    }
                    parent.removeView(view)
                }
            }
        }

        /**
         * Example: View.GONE (8) gives 3, and applyState(3, view) sets visibility 8 again. Any
         * value other than 0, 4 or 8 throws IllegalArgumentException.
         */
        @JvmStatic
        fun stateOfVisibility(visibility: Int): Int {
            if (visibility == 0) {
                return 2
            }
            if (visibility == 4) {
                return 4
            }
            if (visibility == 8) {
                return 3
            }
            throw IllegalArgumentException(StringHelpers.concat("Unknown visibility ", visibility))
        }

        /**
         * A VISIBLE view with alpha 0 counts as INVISIBLE (4), so a faded-out view reports 4 even
         * though its visibility flag is 0.
         */
        @JvmStatic
        fun stateOf(view: View): Int {
            if (view.alpha == 0.0f && view.visibility == 0) {
                return 4
            }
            return stateOfVisibility(view.visibility)
        }

        /**
         * Codes 1 and 3 open an object with '{', and codes 2 and 4 open an array with '['. endChar
         * returns the closing bracket, so both calls must get the same code. Any other code throws
         * NullPointerException.
         */
        @JvmStatic
        fun beginChar(i: Int): Char {
            if (i == 1) {
                return '{'
            }
            if (i == 2) {
                return '['
            }
            if (i == 3) {
                return '{'
            }
            if (i == 4) {
                return '['
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun endChar(i: Int): Char {
            if (i == 1) {
                return '}'
            }
            if (i == 2) {
                return ']'
            }
            if (i == 3) {
                return '}'
            }
            if (i == 4) {
                return ']'
            }
            throw NullPointerException()
        }

        /**
         * Uses the same codes 1 to 3 as resultCodeName and resultCodeOf, but returns lower-case
         * words.
         */
        @JvmStatic
        fun resultLoggingValue(code: Int): String {
            if (code == 1) {
                return "success"
            }
            if (code == 2) {
                return "cancel"
            }
            if (code == 3) {
                return "error"
            }
            throw NullPointerException()
        }

        /**
         * StringBuilder(String) throws on a null first argument, while a null second argument is
         * appended as "null". The builder overloads below behave the same way.
         */
        @JvmStatic
        fun concat(first: String?, second: String?, last: Char): String {
            return StringBuilder(first).append(second).append(last).toString()
        }

        /**
         * Writes into the caller's builder, which keeps the appended text after the call. The
         * return value is a snapshot of the builder's contents.
         */
        @JvmStatic
        fun append(builder: StringBuilder, first: String?, second: String?, third: String?): String {
            builder.append(first)
            builder.append(second)
            builder.append(third)
            return builder.toString()
        }

        @JvmStatic
        fun append(builder: StringBuilder, flag: Boolean, last: Char): String {
            builder.append(flag)
            builder.append(last)
            return builder.toString()
        }

        @JvmStatic
        fun builder(first: String?, number: Int, last: String?): StringBuilder {
            return StringBuilder(first).append(number).append(last)
        }

        @JvmStatic
        fun builder(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        /**
         * A present value of 0 means the parameter was null. The stack is scanned to the first
         * kotlin.jvm.internal.Intrinsics frame and then past all such frames, so the next frame is
         * taken as the caller. The message reads like "Parameter specified as non-null is null:
         * method a.B.c, parameter x".
         */
        @JvmStatic
        fun checkNotNullParameter(present: Int, name: String?) {
            if (present == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val intrinsics = kotlin.jvm.internal.Intrinsics::class.java.name
                var index = 0
                while (stackTrace[index].className != intrinsics) {
                    index++
                }
                while (stackTrace[index].className == intrinsics) {
                    index++
                }
                val element = stackTrace[index]
                val message = builder("Parameter specified as non-null is null: method ", element.className, ".",
                        element.methodName, ", parameter ").append(name).toString()
                val exception = NullPointerException(message)
                throw exception
            }
        }

        /**
         * A null message is appended as "null". The whole builder text, including anything the
         * caller put there, goes to o0_2.b.
         */
        @JvmStatic
        fun logExceptionMessage(e: Exception, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            o0_2.b(tag, builder.toString())
        }

        /**
         * Lets a null through and rejects any other value with ClassCastException.
         */
        @JvmStatic
        fun failCastIfNotNull(value: Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        /**
         * prefix must not be null because it seeds the StringBuilder, while a null text is
         * appended as "null".
         */
        @JvmStatic
        fun log(prefix: String?, text: String?, logger: com.applovin.impl.sdk.n_2, tag: String?) {
            logger.a(tag, StringBuilder(prefix).append(text).toString())
        }

        /**
         * Appends the listener's toString, or "null", to the caller's builder and logs the whole
         * builder text.
         */
        @JvmStatic
        fun logListener(builder: StringBuilder, listener: MaxAdListener?, logger: com.applovin.impl.sdk.n_2, tag: String?) {
            builder.append(listener)
            logger.a(tag, builder.toString())
        }

        /**
         * Works like logExceptionMessage but takes any Throwable and sends the text to o0_2.a.
         */
        @JvmStatic
        fun logThrowableMessage(e: Throwable, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            o0_2.a(tag, builder.toString())
        }

        @JvmStatic
        fun resultCodeName(code: Int): String {
            if (code == 1) {
                return "SUCCESS"
            }
            if (code == 2) {
                return "CANCEL"
            }
            if (code == 3) {
                return "ERROR"
            }
            throw NullPointerException()
        }

        /**
         * Unknown codes, including 0, return the string "null" instead of throwing.
         */
        @JvmStatic
        fun stateName(state: Int): String {
            if (state == 1) {
                return "REMOVED"
            }
            if (state == 2) {
                return "VISIBLE"
            }
            if (state != 3) {
                if (state != 4) {
                    return "null"
                }
                return "INVISIBLE"
            }
            return "GONE"
        }

        /**
         * Inverse of resultCodeName. The match is exact and case-sensitive, so "success" throws
         * IllegalArgumentException, and a null name throws NullPointerException.
         */
        @JvmStatic
        fun resultCodeOf(name: String?): Int {
            if (name != null) {
                if (name == "SUCCESS") {
                    return 1
                }
                if (name == "CANCEL") {
                    return 2
                }
                if (name == "ERROR") {
                    return 3
                }
                throw IllegalArgumentException("No enum constant com.facebook.login.LoginClient.Result.Code.".plus(name))
            }
            throw NullPointerException("Name is null")
        }
    }
}
