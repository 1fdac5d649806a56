/*
 * A RecyclerView holder that keeps a view binding and uses the binding's root as the item view.
 */
package ledui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ColorHolder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
