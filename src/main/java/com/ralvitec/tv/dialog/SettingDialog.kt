/*
 * A dialog that fills the screen and holds a view pager with tabs above it. The pages list gives
 * each tab's title and a factory for its fragment, so tabs and pages keep the same order and
 * count.
 */
package com.ralvitec.tv.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvitec.tv.R

/** The settings: the App, Sources and About pages under their tabs. */
class SettingDialog : DialogFragment() {
    /**
     * Factories rather than instances, since the pager may create a page again after destroying
     * it.
     */
    private val pages = listOf<Pair<Int, () -> Fragment>>(
        R.string.tab_app to ::SettingAppFragment,
        R.string.tab_sources to ::SettingSourcesFragment,
        R.string.tab_about to ::SettingAboutFragment,
    )

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists; both sizes fill the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.setting_dialog, container, false)
        val pager = view.findViewById<ViewPager2>(R.id.setting_view_pager)
        // Built on this dialog fragment, so the pages become its child fragments.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second()
        }
        TabLayoutMediator(view.findViewById(R.id.setting_tab_layout), pager) { tab, position ->
            tab.setText(pages[position].first)
        }.attach()
        return view
    }
}
