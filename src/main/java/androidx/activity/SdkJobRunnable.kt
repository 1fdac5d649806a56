/*
 * Builds a second Runnable with the same target-and-kind dispatch as JobRunnable, aimed at a
 * different set of third-party calls. Most branches pass target to a static method after a
 * nullable cast. Branches 8, 24 and 27 instead call a member on a non-null cast, so a null target
 * throws there. Branches 2 and 3 never finish normally.
 */
package androidx.activity

import android.app.Activity
import android.webkit.WebView

import com.fyber.fairbid.om
import com.inmobi.media.E0
import com.inmobi.media.Ic
import com.inmobi.media.N7
import com.inmobi.media.a2_2
import com.inmobi.media.c7_2
import com.inmobi.media.d4_2
import com.inmobi.media.g8_2
import com.inmobi.media.n0_2
import com.inmobi.media.o0_2
import com.inmobi.media.q1_2
import com.inmobi.media.rc_2
import com.inmobi.media.s1_2
import com.inmobi.media.w5_2
import com.inmobi.media.y1_2
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.kwai.network.core.mo
import com.kwai.network.core.SwitchModelStore
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.u_2

import eb.d_2

import java.lang.ref.WeakReference

/**
 * Like JobRunnable, this runs one job chosen by kind and casts target to the type that job expects.
 */
class SdkJobRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
                // Every kind from 2 to 27 has a branch. Kinds 0 and 1, negatives and values above
                // 27 all go to the else branch, which casts target to u_2.
                when (kind) {
            // A non-null target fails with ClassCastException inside failCastIfNotNull. Only a
            // null target reaches the NullPointerException below.
            2 -> {
                // Always throws: the captured receiver is missing.
                ViewStateHelpers.failCastIfNotNull(target)
                throw NullPointerException()
            }
            // A non-null target of another type fails the cast with ClassCastException, and
            // anything that passes it then throws NullPointerException.
            3 -> {
                // Always throws: the captured receiver is missing.
                target as androidx.room.InvalidationTracker?
                throw NullPointerException()
            }
            4 -> com.applovin.exoplayer2.ui.b_2.b(target as com.applovin.exoplayer2.ui.b_2?)
            5 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2?)
            6 -> com.applovin.impl.sdk.j_2.n(target as com.applovin.impl.sdk.j_2?)
            7 -> om.a(target as Activity?)
            // The nullable type of the other branches does not apply here, so target must be a
            // non-null eb.d_2, and the call always passes false.
            8 -> (target as d_2).a(false)
            9 -> E0.d(target as E0?)
            10 -> Ic.a(target as Ic?)
            // target must be a WeakReference here, not the referenced object.
            11 -> N7.a(target as WeakReference<Any>?)
            // Needs a WebView, or null, rather than a wrapper of one.
            12 -> a2_2.a(target as WebView?)
            13 -> c7_2.a(target as c7_2?)
            14 -> d4_2.a(target as d4_2?)
            15 -> g8_2.A(target as g8_2?)
            16 -> n0_2.a(target as o0_2?)
            // The cast is to o0_2 while the called class is n0_2, so target must be an o0_2
            // instance.
            17 -> q1_2.a(target as q1_2?)
            18 -> rc_2.a(target as rc_2?)
            19 -> s1_2.a(target as s1_2?)
            20 -> w5_2.d(target as w5_2?)
            21 -> y1_2.g(target as y1_2?)
            22 -> com.ironsource.lifecycle.b_2.e(target as com.ironsource.lifecycle.b_2?)
            23 -> TestSuiteActivity.c(target as TestSuiteActivity?)
            24 -> (target as mo).d()
            25 -> SwitchModelStore.save(target as AllianceSwitchModel?)
            26 -> ScarBannerContainer.a(target as ScarBannerContainer?)
            // Calls the listener directly on the running thread, so the completion callback fires
            // wherever this Runnable is run.
            27 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            else -> u_2.a.g(target as u_2?)
        }
    }
}
