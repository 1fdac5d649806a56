/*
 * Shows a centered dialog with two buttons and a native ad slot. Tapping outside the dialog does
 * not close it. onCreateView inflates the binding first, and onViewCreated relies on it to wire
 * the buttons and fill the ad card. The ad load runs in the view lifecycle scope, so it is
 * cancelled when the dialog's view is destroyed. Only a successful native ad is shown, and any
 * other result leaves the card empty.
 */
package app.ui.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ui.binding.DialogBinding
import com.applovin.impl.mediation.debugger.ui.testmode.b_2
import listeners.ClickDispatcher
import kotlinx.coroutines.launch
import v4.NativeAdView
import app.ads.result.AdResult
import flash.ads.AdManager

class NotifyPermissionDialog : DialogFragment() {
    @JvmField var onClickListener: View.OnClickListener? = null
    lateinit var mBinding: DialogBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DialogBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.attributes.apply {
            dimAmount = 0.8f
            // Width is screen width minus 48 dp in pixels, rounded. For example, 1080 px at
            // density 2.75 gives 1080 - 132 = 948 px.
            width = ((resources.displayMetrics?.widthPixels ?: 0) - (48 * resources.displayMetrics.density + 0.5f).toInt())
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }.apply {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Assigning the modified attributes back pushes the new dim, size and gravity onto the
            // window.
            dialog!!.window!!.attributes = this
        }
        dialog?.setCanceledOnTouchOutside(false)
        // Both buttons get this dialog and the value 2 as constructor arguments.
        mBinding.primaryButton.setOnClickListener(ClickDispatcher(this, 2))
        mBinding.secondaryButton.setOnClickListener(b_2(this, 2))
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            val result =
                AdManager.loader.loadPlacement(NativeAdView::class.java, "ad_permission_banner", viewLifecycleOwner)
            when (result) {
                is AdResult.AdSuccess<*> -> {
                    val adView = result.value as NativeAdView
                    adView.showIn(mBinding.cardView)
                }
                else -> {}
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
