/*
 * Inflates the app settings page and ties its beta_update box to Preferences.betaUpdate: the box
 * shows the stored value and writes it on every toggle.
 */
package com.ralvitec.tv.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.ralvitec.tv.R
import com.ralvitec.tv.extra.Preferences

/** Page of the app's own settings. */
class SettingAppFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.setting_app_fragment, container, false)
        val preferences = Preferences()
        view.findViewById<CheckBox>(R.id.beta_update).apply {
            // Set before the listener is attached, so loading the stored value does not write it
            // back.
            isChecked = preferences.betaUpdate
            setOnCheckedChangeListener { _, checked -> preferences.betaUpdate = checked }
        }
        return view
    }
}
