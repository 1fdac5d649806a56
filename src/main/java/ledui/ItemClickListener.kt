/*
 * Turns a tap on a row into the adapter's item-click callback, passing the holder, its position
 * and the list item at that position.
 */
package ledui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvetra.light.led.light.tools.led.GenericListAdapter

class ItemClickListener<M, T : ViewBinding>(
    private val adapter: GenericListAdapter<M, T>,
    private val holder: ColorHolder<T>,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION (-1) appears while a row is not bound to a position, and indexing mList with
        // it would throw.
        if (position == RecyclerView.NO_POSITION) return
        adapter.onItemClickListener.onItemClick(holder, position, adapter.mList[position])
    }
}
