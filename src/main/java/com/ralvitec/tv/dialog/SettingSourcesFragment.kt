/*
 * One list is loaded from Preferences and shared with the SourceAdapter. Every add, removal and
 * toggle changes that list, writes the whole list back and then tells the adapter. New sources
 * come from typed text or from PickerDialog and start active.
 */
package com.ralvitec.tv.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvitec.tv.R
import com.ralvitec.tv.adapter.SourceAdapter
import com.ralvitec.tv.adapter.SourceClickListener
import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.model.Source

/** Page of the playlist sources. Every change is saved at once and read at the next start. */
class SettingSourcesFragment : Fragment(), SourceClickListener {
    private val preferences = Preferences()
    /**
     * The getter builds a new list from the saved JSON on each call, so this one list is kept and
     * edited, and it is saved whole after each change.
     */
    private val sources = preferences.sources
    private val adapter = SourceAdapter(sources, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.setting_sources_fragment, container, false)
        view.findViewById<RecyclerView>(R.id.rv_sources).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        val input = view.findViewById<EditText>(R.id.input_source)
        view.findViewById<View>(R.id.btn_add).setOnClickListener {
            // Trimmed, and blank input is ignored.
            val path = input.text.toString().trim()
            if (path.isNotEmpty()) {
                add(path)
                input.text.clear()
            }
        }
        view.findViewById<View>(R.id.btn_pick).setOnClickListener {
            // The chosen file's absolute path becomes a local source.
            PickerDialog(requireContext()) { add(it.absolutePath) }.show()
        }
        return view
    }

    private fun add(path: String) {
        // New sources are active at once.
        sources.add(Source(path, true))
        preferences.sources = sources
        // Always appended, so only the last row is inserted; for example, with three sources the
        // new one is row 3.
        adapter.notifyItemInserted(sources.size - 1)
    }

    /** The remove button. */
    override fun onClicked(position: Int) {
        // position is the one bound to the row. A full data change rebinds every row, so rows
        // after the removed one get their shifted positions.
        sources.removeAt(position)
        preferences.sources = sources
        adapter.notifyDataSetChanged()
    }

    override fun onCheckChanged(view: CompoundButton, checked: Boolean, position: Int) {
        // No adapter signal is needed, since the box already shows its new state.
        sources[position].active = checked
        preferences.sources = sources
    }

    override fun onlongClicked(view: View, source: Source?, position: Int): Boolean {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the source's path; a null source copies null text.
        clipboard.setPrimaryClip(ClipData.newPlainText("source", source?.path))
        Toast.makeText(requireContext(), R.string.link_copied_to_clipboard, Toast.LENGTH_SHORT).show()
        // true consumes the long press.
        return true
    }
}
