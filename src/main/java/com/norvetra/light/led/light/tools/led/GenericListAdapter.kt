/*
 * Base RecyclerView adapter that wraps each item view's binding in a ColorHolder and leaves
 * inflation and per-item binding to subclasses. onCreateViewHolder inflates through the subclass
 * hook and wraps the result. onBindViewHolder attaches an ItemClickListener to the root view,
 * looks up the model, and passes binding, position and model to the subclass hook.
 */
package com.norvetra.light.led.light.tools.led

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ledui.ColorHolder
import ledui.ItemClickListener
import java.util.ArrayList

abstract class GenericListAdapter<MODEL, T:ViewBinding>(protected val context: Context, val mList: ArrayList<MODEL>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Being lateinit, any read before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: OnItemClickListener<MODEL, T>

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder below only returns ColorHolder instances.
        val viewHolder = holder as ColorHolder<T>
        val binding = viewHolder.binding
        binding.root.setOnClickListener(ItemClickListener(this, viewHolder))
        // The model is read at the holder's binding adapter position, not at the position
        // argument.
        val model = mList[viewHolder.getBindingAdapterPosition()]
        onBindViewHolder(binding, position, model)
    }

    protected abstract fun onBindViewHolder(binding: T, position: Int, model: MODEL)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = onCreateViewHolder(layoutInflater,parent, viewType)
        return ColorHolder(binding)
    }
    protected abstract fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): T

    interface OnItemClickListener<MODEL, T:ViewBinding> {
        fun onItemClick(holder: ColorHolder<T>?, position: Int, model: MODEL)
    }
}
