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
 * Supplies extractors and framework DRM instances, with static helpers for fragment view states,
 * result codes and string building.
 */
class ViewStateHelpers : ExtractorsFactory, ExoMediaDrm.Provider {

    override fun createExtractors(): Array<Extractor> {
        return arrayOf<Extractor>(FlacExtractor())
    }

    /**
     * Never throws. Any failure to create the framework DRM for uuid, including an unsupported
     * scheme, is wrapped and logged, and the fallback instance is returned.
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
        fun e(i: Int, view: View) {
            if (i == 0) {
                throw NullPointerException()
            }
            val state = i - 1
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state == 3) {
                            if (Log.isLoggable("FragmentManager", 2)) {
                                Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE")
                            }
                            view.setVisibility(4)
                        }
                    } else {
                        if (Log.isLoggable("FragmentManager", 2)) {
                            Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE")
                        }
                        view.setVisibility(8)
                    }
                } else {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE")
                    }
                    view.setVisibility(0)
                }
            } else {
                val parent = view.parent as ViewGroup?
                if (parent != null) {
                    if (Log.isLoggable("FragmentManager", 2)) {
                        Log.v("FragmentManager", "SpecialEffectsController: Removing view " + view + " from container " + parent)
                    }
                    parent.removeView(view)
                }
            }
        }

        @JvmStatic
        fun f(i: Int): Int {
            if (i == 0) {
                return 2
            }
            if (i == 4) {
                return 4
            }
            if (i == 8) {
                return 3
            }
            throw IllegalArgumentException(StringHelpers.e("Unknown visibility ", i))
        }

        @JvmStatic
        fun g(view: View): Int {
            // A visible view at alpha 0 counts as INVISIBLE, e.g. visibility 0 with alpha 0f gives
            // 4 instead of 2.
            if (view.alpha == 0.0f && view.visibility == 0) {
                return 4
            }
            return f(view.visibility)
        }

        @JvmStatic
        fun h(i: Int): Char {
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
        fun i(i: Int): Char {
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

        @JvmStatic
        fun j(i: Int): String {
            if (i == 1) {
                return "success"
            }
            if (i == 2) {
                return "cancel"
            }
            if (i == 3) {
                return "error"
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun k(s: String?, s2: String?, c: Char): String {
            return StringBuilder(s).append(s2).append(c).toString()
        }

        @JvmStatic
        fun l(builder: StringBuilder, s: String?, s2: String?, s3: String?): String {
            builder.append(s)
            builder.append(s2)
            builder.append(s3)
            return builder.toString()
        }

        @JvmStatic
        fun m(builder: StringBuilder, z: Boolean, c: Char): String {
            builder.append(z)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun n(s: String?, i: Int, s2: String?): StringBuilder {
            return StringBuilder(s).append(i).append(s2)
        }

        @JvmStatic
        fun o(s: String?, s2: String?, s3: String?, s4: String?, s5: String?): StringBuilder {
            return StringBuilder(s).append(s2).append(s3).append(s4).append(s5)
        }

        @JvmStatic
        fun p(i: Int, s: String?) {
            if (i == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val name = kotlin.jvm.internal.Intrinsics::class.java.name
                var index = 0
                while (stackTrace[index].className != name) {
                    index++
                }
                while (stackTrace[index].className == name) {
                    index++
                }
                val element = stackTrace[index]
                val message = o("Parameter specified as non-null is null: method ", element.className, ".",
                        element.methodName, ", parameter ").append(s).toString()
                val exception = NullPointerException(message)
                throw exception
            }
        }

        @JvmStatic
        fun q(e: Exception, builder: StringBuilder, s: String?) {
            builder.append(e.message)
            o0_2.b(s, builder.toString())
        }

        @JvmStatic
        fun r(o: Any?) {
            if (o != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun s(s: String?, s2: String?, logger: com.applovin.impl.sdk.n_2, s3: String?) {
            logger.a(s3, StringBuilder(s).append(s2).toString())
        }

        @JvmStatic
        fun t(builder: StringBuilder, listener: MaxAdListener?, logger: com.applovin.impl.sdk.n_2, s: String?) {
            builder.append(listener)
            logger.a(s, builder.toString())
        }

        @JvmStatic
        fun u(e: Throwable, builder: StringBuilder, s: String?) {
            builder.append(e.message)
            o0_2.a(s, builder.toString())
        }

        @JvmStatic
        fun v(i: Int): String {
            if (i == 1) {
                return "SUCCESS"
            }
            if (i == 2) {
                return "CANCEL"
            }
            if (i == 3) {
                return "ERROR"
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun w(i: Int): String {
            if (i == 1) {
                return "REMOVED"
            }
            if (i == 2) {
                return "VISIBLE"
            }
            if (i != 3) {
                if (i != 4) {
                    return "null"
                }
                return "INVISIBLE"
            }
            return "GONE"
        }

        @JvmStatic
        fun x(s: String?): Int {
            if (s != null) {
                if (s == "SUCCESS") {
                    return 1
                }
                if (s == "CANCEL") {
                    return 2
                }
                if (s == "ERROR") {
                    return 3
                }
                throw IllegalArgumentException("No enum constant com.facebook.login.LoginClient.Result.Code.".plus(s))
            }
            throw NullPointerException("Name is null")
        }
    }
}
