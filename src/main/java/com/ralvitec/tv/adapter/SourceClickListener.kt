/*
 * Callbacks from a source row: a click, a change of its active box and a long press, each carrying
 * the row's position.
 */
package com.ralvitec.tv.adapter

import android.view.View
import android.widget.CompoundButton
import com.ralvitec.tv.model.Source

interface SourceClickListener {
    fun onClicked(position: Int)
    fun onCheckChanged(view: CompoundButton, checked: Boolean, position: Int)
    fun onlongClicked(view: View, source: Source?, position: Int): Boolean
}
