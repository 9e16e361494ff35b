/*
 * Builds a full-screen search over the channels of the cached playlist, skipping a favorite
 * category at index 0. onCreateView flattens the channels into one list and pairs each channel
 * with a PlayData holding its category and channel indices, then hands both lists to
 * SearchAdapter. Each text change runs the adapter's filter and shows or hides the results grid
 * and the reset button. The binding exists only between onCreateView and onDestroyView, while
 * onCreateDialog and onStart supply the themed dialog and stretch its window.
 */
package com.ralvitec.tv.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.ralvitec.tv.R
import com.ralvitec.tv.adapter.SearchAdapter
import com.ralvitec.tv.databinding.SearchDialogBinding
import com.ralvitec.tv.extension.isFavorite
import com.ralvitec.tv.extension.setFullScreenFlags
import com.ralvitec.tv.model.PlayData
import com.ralvitec.tv.model.Playlist

/**
 * Full-screen dialog that searches the channels of the cached playlist and shows the matches in a grid.
 */
class SearchDialog : DialogFragment() {
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding: SearchDialogBinding get() = _binding!!
    private var _binding: SearchDialogBinding? = null
    lateinit var searchAdapter: SearchAdapter
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Runs on every start, so the window is made to fill the screen again whenever the
            // dialog returns.
            val window = it.window!!
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setFullScreenFlags()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(activity ?: requireContext(), R.style.SettingsDialogThemeOverlay).apply {
            setTitle(R.string.search_channel)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchDialogBinding.inflate(inflater, container, false)
        val view = binding.root
        val cache = Playlist.cached
        val searchItem = arrayListOf<Any>()
        val playData = arrayListOf<PlayData>()
        // searchItem and playData grow together, so entry n in one always matches entry n in the
        // other.
        for (i in 0..<cache.categories.size) {
            val category = cache.categories[i]
            // the favorite category at the top only repeats other channels
            if (i != 0 || !category.isFavorite()) {
                // A category whose channels are null adds nothing.
                category.channels?.let { channels ->
                    for (c in 0..<channels.size) {
                        searchItem.add(channels[c])
                        playData.add(PlayData(i, c))
                    }
                }
            }
        }
        searchAdapter = SearchAdapter(searchItem, playData)
        binding.searchAdapter = searchAdapter
        binding.searchList.layoutManager = GridLayoutManager(context, spanColumn())
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                searchAdapter.filter.filter(s)
                // Empty text hides both the grid and the reset button, so nothing is listed before
                // the user types.
                binding.searchList.isVisible = s.isNotEmpty()
                binding.searchReset.isVisible = s.isNotEmpty()
            }

        })
        binding.searchReset.setOnClickListener {
            // Clearing fires afterTextChanged with empty text, which refilters and hides the grid
            // and this button.
            binding.searchInput.text?.clear()
        }
        binding.searchClose.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * For example, 1080 px at density 2 is 540 dp; 540 / 150 = 3.6, plus 0.5 gives 4.1, which
     * truncates to 4 columns.
     */
    private fun spanColumn(): Int {
        // one column per roughly 150dp of screen width
        return ((resources.displayMetrics.widthPixels / resources.displayMetrics.density) / 150 + .5).toInt()
    }
}
