/*
 * Robolectric test of the settings' About tab. It checks the version, contributors and device id
 * shown, then that a long press on the id copies it without starting anything. A click on the id
 * or on the order button opens WebViewActivity with the device id in its URL, and the website and
 * group buttons hand their links to a browser. With no activity able to take a link, the group
 * button falls back to a toast.
 */
package com.ralvitec.tv

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutTest {
    @Test
    fun aboutPageShowsTheAppAndDeviceAndOpensItsPages() {
        // Tab 2 is the About page.
        val page = openSettingsPage(2)
        val main = shadowOf(app)
        val id = page.findViewById<TextView>(R.id.idAppsRSMVTV)
        assertEquals("RSMV TV v3.4.2 b626", page.findViewById<TextView>(R.id.textVersion).text)
        assertEquals(string(R.string.main_contributors), page.findViewById<TextView>(R.id.textUsers).text)
        assertEquals(deviceId(), id.text)

        // A long press only copies: nextStartedActivity staying null shows that no page was
        // started.
        id.performLongClick()
        assertEquals(deviceId(), app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertNull(main.nextStartedActivity)

        id.performClick()
        main.nextStartedActivity.let {
            assertEquals(WebViewActivity::class.java.name, it.component!!.className)
            assertEquals("https://app.example/activate?id=${deviceId()}", it.getStringExtra("url"))
            assertEquals(string(R.string.rsmvtv_activate), it.getStringExtra("title"))
        }
        page.findViewById<View>(R.id.button_order).performClick()
        main.nextStartedActivity.let {
            assertEquals("https://app.example/purchase?id=${deviceId()}", it.getStringExtra("url"))
            assertEquals(string(R.string.rsmvtv_premium), it.getStringExtra("title"))
        }
        mapOf(R.id.button_website to R.string.website, R.id.button_telegram to R.string.telegram_group).forEach { (button, url) ->
            page.findViewById<View>(button).performClick()
            main.nextStartedActivity.let {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals(string(url), it.dataString)
            }
        }
        // With activity checks on and no browser registered, starting the link fails, and the page
        // reports this as link_error naming that link.
        shadowOf(app).checkActivities(true) // a TV with no browser
        page.findViewById<View>(R.id.button_telegram).performClick()
        assertEquals(string(R.string.link_error, string(R.string.telegram_group)), ShadowToast.getTextOfLatestToast())
    }
}
