/*
 * Binds a list of ColorItem to LED view rows. Each row's view takes the item's colour and selected
 * flag, rebuilds its paint and redraws.
 */
package ledui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import colors.ColorItem
import com.norvetra.light.led.light.tools.led.GenericListAdapter
import ui.binding.LedViewBinding

class ColorAdapter(context: Context, list: ArrayList<ColorItem>) :
    GenericListAdapter<ColorItem, LedViewBinding>(context, list) {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int) =
        LedViewBinding.inflate(layoutInflater, parent, false)

    override fun onBindViewHolder(binding: LedViewBinding, position: Int, model: ColorItem) {
        binding.ledView.apply {
            mColor = model.color
            mSelected = model.selected
            // The paint is otherwise refreshed only on measure.
            updatePaint()
            // Forces a redraw, so a recycled row shows this item's colour and not the last one's.
            invalidate()
        }
    }
}
