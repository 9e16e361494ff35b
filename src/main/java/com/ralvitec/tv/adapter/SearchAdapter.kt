/*
 * The matches field holds indices into searchItem, and playData uses the same indices. The filter
 * computes new indices in performFiltering and swaps them in within publishResults. Binding reads
 * each row through matches. The adapter is also each row's click listener and starts
 * PlayerActivity from the RecyclerView's context.
 */
package com.ralvitec.tv.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.ralvitec.tv.PlayerActivity
import com.ralvitec.tv.R
import com.ralvitec.tv.databinding.ItemChannelBinding
import com.ralvitec.tv.model.Channel
import com.ralvitec.tv.model.PlayData

/**
 * Shows the channels of searchItem that match the filter's text; playData holds each channel's
 * place in the cached playlist, in the same order.
 */
class SearchAdapter(private val searchItem: ArrayList<Any>, private val playData: ArrayList<PlayData>) :
    RecyclerView.Adapter<SearchAdapter.ViewHolder>(), Filterable, ChannelClickListener {

    class ViewHolder(val binding: ItemChannelBinding) : RecyclerView.ViewHolder(binding.root)

    /** The indices in searchItem of the channels shown. */
    private var matches: List<Int> = searchItem.indices.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemChannelBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * position counts shown rows, and matches maps it back to the index shared by searchItem
         * and playData, so both lists must stay in step. For example, with matches = [3, 7], row 1
         * shows searchItem[7] with playData[7].
         */
        val index = matches[position]
        /**
         * Every element of searchItem must be a Channel; any other type throws here and in
         * filtering.
         */
        holder.binding.setModelChannel(searchItem[index] as Channel)
        holder.binding.setCatId(playData[index].catId)
        holder.binding.setChId(playData[index].chId)
        /**
         * The adapter itself takes each row's clicks and focus changes.
         */
        holder.binding.setClickListener(this)
        /**
         * Applies the new values now rather than at the next frame, so a recycled row does not
         * show its old channel.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = matches.size

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A null constraint becomes empty text, and every name contains the empty string, so
            // all channels show.
            val text = constraint?.toString().orEmpty()
            // Case-insensitive substring match, with a null name treated as empty. For example,
            // "news" matches "World News".
            val found = searchItem.indices.filter { (searchItem[it] as Channel).name.orEmpty().contains(text, true) }
            return FilterResults().apply {
                values = found
                count = found.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // Replaces the whole index list, so the adapter signals a full change rather than
            // single moves.
            matches = results.values as List<Int>
            notifyDataSetChanged()
        }
    }

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so that clicks have a context to start the player from; before the adapter is
        // attached, clicks do nothing.
        this.recyclerView = recyclerView
    }

    override fun onClicked(channel: Channel?, catId: Int, chId: Int) {
        val context = recyclerView?.context ?: return
        // Only the playlist position is passed; the player looks the channel up in the cached
        // playlist.
        context.startActivity(Intent(context, PlayerActivity::class.java).putExtra(PlayerActivity.PLAY_DATA, PlayData(catId, chId)))
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClicked(channel: Channel?, catId: Int, chId: Int) = false

    override fun onFocusChanged(view: View, hasFocus: Boolean) {
        // A focused item grows with zoom_120, and losing focus plays zoom_100.
        val zoom = AnimationUtils.loadAnimation(view.context, if (hasFocus) R.anim.zoom_120 else R.anim.zoom_100)
        // fillAfter keeps the end scale once the animation stops, so the item stays enlarged while
        // focused.
        zoom.fillAfter = true
        view.startAnimation(zoom)
    }
}
