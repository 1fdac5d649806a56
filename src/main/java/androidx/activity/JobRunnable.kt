/*
 * Packs a target object and a kind code into a Runnable, so one class can stand for many unrelated
 * jobs wherever a Runnable is accepted. When run, the code takes a single branch. Branch 0
 * invalidates an Activity's options menu, 3 writes the app's ART profile through ProfileInstaller,
 * 4 and 5 post-process a native ad view's image, and the rest call into third-party library
 * classes. No state changes between runs, so running the same instance again repeats the same job.
 */
package androidx.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.profileinstaller.ProfileInstaller

import bitmaps.BitmapTransformer

import com.applovin.exoplayer2.ui.d_2
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.norvetra.light.led.light.tools.R
import com.fyber.fairbid.e9_2
import com.fyber.fairbid.f2_2
import com.fyber.fairbid.fc_2
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.og
import com.fyber.fairbid.q0_2
import com.fyber.fairbid.sa_2
import com.google.android.gms.ads.nativead.NativeAdView
import com.inmobi.media.D5
import com.inmobi.media.c7_2
import com.inmobi.media.f1_2
import com.inmobi.media.g8_2
import com.inmobi.media.j1_2
import com.inmobi.media.rc_2
import com.inmobi.media.w5_2
import com.inmobi.media.y1_2
import com.ironsource.ck
import com.ironsource.ft.b
import com.ironsource.hk
import com.ironsource.i6_2
import com.ironsource.kt

import views.ViewFinder

/**
 * Runs one of many small jobs, picked by kind, on target. Each case casts target to its own type, so target and
 * kind must be paired to match or the cast throws when the job runs.
 */
class JobRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        // Kinds 1, 2 and 6, and any value outside 0..28, have no branch of their own and fall to
        // the else branch, which casts target to com.ironsource.lifecycle.b_2.
        when (kind) {
            // Non-null cast: a null target throws before the menu is touched.
            0 -> (target as ComponentActivity).invalidateOptionsMenu()
            // Any Context works here, and a null target throws at the cast.
            3 -> ProfileInstaller.writeProfile(target as Context)
            4 -> {
                // The view with id rx must exist and be a ViewGroup, because the cast on the next
                // lines does not allow null. A missing id or a plain View throws.
                val adView: View = target as NativeAdView
                val view = adView.findViewById<View>(R.id.rx)
                // The image search may find nothing, and then the job ends quietly without
                // changing any view.
                val imageView: ImageView? = ViewFinder.findImageView(view as ViewGroup)
                if (imageView != null) {
                    val drawable: Drawable? = imageView.drawable
                    // Only a BitmapDrawable with a bitmap is used. A vector image, a colour or an
                    // empty view is left untouched.
                    if (drawable is BitmapDrawable) {
                        if (drawable.bitmap != null) {
                            val context: Context = adView.context
                            val bitmap: Bitmap = drawable.bitmap
                            val transformed: Bitmap = BitmapTransformer.transform(context, bitmap)
                            // The transformed copy goes into the background, so the original
                            // drawable stays in front of it. The resources come from the image
                            // view's own context.
                            imageView.background = BitmapDrawable(imageView.context.resources, transformed)
                        }
                    }
                }
            }
            5 -> {
                // Mirrors kind 4 with a MaxNativeAdView and the container id rz. A change to one
                // branch is likely needed in the other as well.
                val adView: View = target as MaxNativeAdView
                val view = adView.findViewById<View>(R.id.rz)
                val imageView: ImageView? = ViewFinder.findImageView(view as ViewGroup)
                if (imageView != null) {
                    val drawable: Drawable? = imageView.drawable
                    if (drawable is BitmapDrawable) {
                        if (drawable.bitmap != null) {
                            val context: Context = adView.context
                            val bitmap: Bitmap = drawable.bitmap
                            val transformed: Bitmap = BitmapTransformer.transform(context, bitmap)
                            imageView.background = BitmapDrawable(imageView.context.resources, transformed)
                        }
                    }
                }
            }
            // Branches that cast to a nullable type pass a null target on to the called method, so
            // how null is handled there depends on that method.
            7 -> d_2.u(target as d_2?)
            8 -> com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2?)
            9 -> e9_2.b(target as e9_2?)
            10 -> f2_2.a(target as f2_2?)
            11 -> fc_2.a(target as fc_2?)
            12 -> NetworkAdapter.a(target as NetworkAdapter?)
            // Non-null cast followed by a member call, so a null target throws here.
            13 -> (target as og.a_2).notifyDataSetChanged()
            14 -> q0_2.a(target as q0_2?)
            15 -> sa_2.b(target as sa_2?)
            16 -> D5.c(target as D5?)
            17 -> c7_2.e(target as c7_2?)
            // Here target is a String, not an instance of the called class.
            18 -> f1_2.b(target as String?)
            19 -> g8_2.y(target as g8_2?)
            20 -> j1_2.a(target as j1_2?)
            21 -> rc_2.c(target as rc_2?)
            22 -> w5_2.e(target as w5_2?)
            23 -> y1_2.c(target as y1_2?)
            24 -> ck.t(target as ck?)
            25 -> b.b(target as b?)
            26 -> hk.e(target as hk?)
            27 -> i6_2.d(target as i6_2?)
            28 -> kt.i(target as kt?)
            else -> com.ironsource.lifecycle.b_2.d(target as com.ironsource.lifecycle.b_2?)
        }
    }
}
