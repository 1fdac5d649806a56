/*
 * Drives JobRunnable, SdkJobRunnable and ActionRunnable through consecutive kind numbers, pairing
 * each kind with an instance of the type that kind casts to. Targets are listed in kind order, so
 * a target's list index plus a fixed offset (7, 4 or 8) gives its kind. Most runs only need to
 * finish without throwing. Anonymous overrides append to calls to show they were reached.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.view.ContextThemeWrapper
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import com.fyber.fairbid.adtransparency.interceptors.MetadataStore
import com.google.common.util.concurrent.SettableFuture
import com.kwai.network.core.mo
import com.unity3d.ads.IUnityAdsInitializationListener
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Every ad-SDK kind of the merged runnables, run with the type it casts to. */
@RunWith(RobolectricTestRunner::class)
class SdkKindsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val calls = ArrayList<String>()

    @Test
    fun jobRunnableKindsReachTheirTargets() {
        // Index i runs as kind 7 + i, so the list order must follow the kind numbering. Only the
        // og subclass overrides a method, so og is the only call expected.
        val targets = listOf(com.applovin.exoplayer2.ui.d_2(), com.applovin.impl.sdk.d_2(), com.fyber.fairbid.e9_2(),
            com.fyber.fairbid.f2_2(), com.fyber.fairbid.fc_2(), com.fyber.fairbid.mediation.abstr.NetworkAdapter(),
            object : com.fyber.fairbid.og.a_2() { override fun notifyDataSetChanged() { calls.add("og") } },
            com.fyber.fairbid.q0_2(), com.fyber.fairbid.sa_2(), com.inmobi.media.D5(), com.inmobi.media.c7_2(), "https://x",
            com.inmobi.media.g8_2(), com.inmobi.media.j1_2(), com.inmobi.media.rc_2(), com.inmobi.media.w5_2(),
            com.inmobi.media.y1_2(), com.ironsource.ck(), com.ironsource.ft.b(), com.ironsource.hk(), com.ironsource.i6_2(),
            com.ironsource.kt(), com.ironsource.lifecycle.b_2())
        targets.forEachIndexed { i, target -> JobRunnable(target, 7 + i).run() }
        assertEquals(listOf("og"), calls)
    }

    @Test
    fun sdkJobRunnableKindsReachTheirTargets() {
        // Kinds start at 4 here. The eb subclass is expected to receive false, and the mo and
        // unity objects then record their callbacks in that order.
        val targets = listOf(com.applovin.exoplayer2.ui.b_2(), com.applovin.impl.sdk.f_2(), com.applovin.impl.sdk.j_2(),
            Activity(), object : eb.d_2() { override fun a(value: Boolean) { calls.add("eb $value") } },
            com.inmobi.media.E0(), com.inmobi.media.Ic(), WeakReference<Any>(this), WebView(context), com.inmobi.media.c7_2(),
            com.inmobi.media.d4_2(), com.inmobi.media.g8_2(), com.inmobi.media.o0_2(), com.inmobi.media.q1_2(),
            com.inmobi.media.rc_2(), com.inmobi.media.s1_2(), com.inmobi.media.w5_2(), com.inmobi.media.y1_2(),
            com.ironsource.lifecycle.b_2(), com.ironsource.mediationsdk.testSuite.TestSuiteActivity(),
            object : mo { override fun d() { calls.add("mo") } },
            com.kwai.network.library.switchconfig.model.AllianceSwitchModel(),
            com.unity3d.services.banners.view.ScarBannerContainer(),
            object : IUnityAdsInitializationListener { override fun onInitializationComplete() { calls.add("unity") } },
            com.vungle.ads.u_2())
        targets.forEachIndexed { i, target -> SdkJobRunnable(target, 4 + i).run() }
        assertEquals(listOf("eb false", "mo", "unity"), calls)
    }

    @Test
    fun actionRunnableKindsReachTheirTargets() {
        val future = SettableFuture.create<Any>()
        val executor = Executors.newSingleThreadExecutor()
        // Kind 1 runs on an AppCompat-themed Toolbar, and kind 4 completes the settable future.
        ActionRunnable(Toolbar(ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat)), 1).run()
        ActionRunnable(future, 4).run()
        assertTrue(future.isDone)
        // Kinds start at 8. The single-thread executor sits at index 6, so it runs as kind 14 and
        // is expected to be shut down afterwards.
        val targets = listOf(com.applovin.impl.sdk.k_2(), com.applovin.mediation.nativeAds.MaxNativeAdView(context),
            com.fyber.fairbid.ads.banner.BannerView(context), object : MetadataStore.MetadataCallback {},
            com.fyber.fairbid.b1_2(), com.fyber.fairbid.ck(), executor, com.inmobi.media.D5(), com.inmobi.media.M5(),
            com.inmobi.media.c7_2(), com.inmobi.media.k_2(), com.inmobi.media.w5_2(), com.inmobi.media.y5_2(),
            com.inmobi.media.ya_2(), com.ironsource.ck(), com.ironsource.qg(), com.ironsource.i6_2(),
            com.ironsource.lifecycle.b_2(), com.ironsource.lk(),
            Robolectric.buildActivity(com.ironsource.mediationsdk.testSuite.TestSuiteActivity::class.java).get(),
            com.ironsource.oc_2())
        targets.forEachIndexed { i, target -> ActionRunnable(target, 8 + i).run() }
        assertTrue(executor.isShutdown)
        // Kind 0 with a com.ironsource.dq only has to run without throwing.
        ActionRunnable(com.ironsource.dq(), 0).run()
    }
}
