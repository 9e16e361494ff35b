/*
 * Inflates the about page and connects its views. It shows a fixed version string, the
 * contributors from Preferences and the device id. The device id view is the source for three
 * actions: a long press copies the id, and a tap or the order button puts it into a URL that is
 * opened in WebViewActivity. The website and Telegram buttons instead pass resource URLs to
 * openWebsite, which hands them to an outside app.
 */
package com.ralvitec.tv.dialog

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ralvitec.tv.R
import com.ralvitec.tv.WebViewActivity
import com.ralvitec.tv.databinding.SettingAboutFragmentBinding
import com.ralvitec.tv.extra.Preferences

/**
 * Page that shows the application version, contributors, device id and links
 */
class SettingAboutFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is kept as a local variable, and the listeners below capture it.
        val binding = SettingAboutFragmentBinding.inflate(inflater, container, false)
        binding.apply {
            textVersion.text = "RSMV TV v3.4.2 b626"
            textUsers.text = Preferences().getContributors()
            idAppsRSMVTV.text = Preferences.DeviceIdProvider.getDeviceId(requireContext())
            idAppsRSMVTV.setOnLongClickListener {
                // Reads the id shown on screen at click time instead of calling getDeviceId again.
                val deviceId = idAppsRSMVTV.text.toString()
                val clipboardManager =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("IDApps", deviceId))
                Snackbar.make(binding.root, R.string.idapps_copy, Snackbar.LENGTH_SHORT).show()
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
            idAppsRSMVTV.setOnClickListener {
                val deviceId = idAppsRSMVTV.text.toString()
                // The id is put into the query with %s and is not URL-encoded.
                val url = String.format("https://app.example/activate?id=%s", deviceId)
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                // The page URL and a localized title go to WebViewActivity under the extras "url"
                // and "title".
                intent.putExtra("url", url)
                intent.putExtra("title", getString(R.string.rsmvtv_activate))
                startActivity(intent)
            }
            buttonWebsite.setOnClickListener {
                val url = getString(R.string.website)
                openWebsite(url)
            }
            buttonOrder.setOnClickListener {
                val deviceId = idAppsRSMVTV.text.toString()
                // Follows the same path as the activation tap but uses a different URL and title.
                val url = String.format("https://app.example/purchase?id=%s", deviceId)
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("title", getString(R.string.rsmvtv_premium))
                startActivity(intent)
            }
            buttonTelegram.setOnClickListener {
                val url = getString(R.string.telegram_group)
                openWebsite(url)
            }
        }
        return binding.root
    }

    /**
     * Any app handling ACTION_VIEW may open the link. When none can, a toast says so.
     */
    private fun openWebsite(url: String) {
        // Uri.parse does not validate the string, so a malformed value still reaches the intent.
        val website = Uri.parse(url)
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setData(website))
        } catch (e: ActivityNotFoundException) {
            // The failing URL is inserted into link_error, so the toast names the link that could
            // not be opened.
            Toast.makeText(requireContext(), getString(R.string.link_error, url), Toast.LENGTH_LONG).show()
        }
    }
}
