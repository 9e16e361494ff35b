/*
 * Each row gets its position and the shared listener bound alongside its source, so a callback
 * from the row can tell which source it came from.
 */
package com.ralvitec.tv.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvitec.tv.databinding.ItemSourceBinding
import com.ralvitec.tv.model.Source

/** Shows each source as a row whose box, remove button and long press go to clickListener. */
class SourceAdapter(private val sources: List<Source>, private val clickListener: SourceClickListener) :
    RecyclerView.Adapter<SourceAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSourceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemSourceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * This is the position at bind time. Rows rebind after a removal, because the settings
         * page signals a full data change, so later rows get their shifted index.
         */
        holder.binding.setPosition(position)
        holder.binding.setModelSource(sources[position])
        holder.binding.setClickListener(clickListener)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = sources.size
}
