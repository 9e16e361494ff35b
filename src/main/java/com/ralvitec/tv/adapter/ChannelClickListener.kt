/*
 * Receives a channel item's click, long click and focus change, with its category and channel
 * indices.
 */
package com.ralvitec.tv.adapter

import android.view.View
import com.ralvitec.tv.model.Channel

interface ChannelClickListener {
    fun onClicked(channel: Channel?, catId: Int, chId: Int)
    fun onLongClicked(channel: Channel?, catId: Int, chId: Int): Boolean
    fun onFocusChanged(view: View, hasFocus: Boolean)
}
