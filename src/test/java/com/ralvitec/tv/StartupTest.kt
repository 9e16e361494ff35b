/*
 * Tests the splash's start-up flow against Backend, which answers every device as not activated
 * unless a test sets a user. The tests cover the first-run notice, the order link, leaving early,
 * maintenance and ban notices, activation, level notices and connection errors. Each test reads
 * the dialogs, toasts and started intents that the splash produces.
 */
package com.ralvitec.tv

import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.widget.TextView
import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.host.Backend
import com.ralvitec.tv.host.Backend.User
import com.ralvitec.tv.host.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Before
    fun setUp() = Backend.serve()

    @Test
    fun firstRunNoticeShowsOnceAndOkGoesOnToTheServerCheck() {
        startSplash(firstTime = true)
        val firstRun = awaitDialog()
        assertEquals(string(R.string.app_name) + " - Premium Channel", firstRun.title)
        assertEquals(string(R.string.alert_first_time), firstRun.message)
        // OK moves on to the server check, which shows the activation dialog for a device that is
        // not yet activated.
        firstRun.getButton(BUTTON_POSITIVE).performClick()
        val activation = awaitDialog(firstRun)
        assertEquals(string(R.string.activate_required), activation.title)

        // A second splash skips the first-run notice, so its first dialog is the activation one.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(string(R.string.activate_required), awaitDialog(activation).title)
    }

    @Test
    fun firstRunOrderOpensThePremiumWebsite() {
        val splash = startSplash(firstTime = true)
        // The neutral button opens the premium site in a browser, finishes the splash and clears
        // the first-run flag.
        awaitDialog().getButton(BUTTON_NEUTRAL).performClick()
        val browser = awaitStarted(splash)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(string(R.string.website_premium), browser.dataString)
        assertTrue(splash.isFinishing)
        assertFalse(Preferences().isFirstTime)

        Preferences().isFirstTime = true
        shadowOf(app).checkActivities(true) // a TV with no browser
        val noBrowser = startSplash(firstTime = true)
        awaitDialog().getButton(BUTTON_NEUTRAL).performClick()
        // Without a browser the splash still finishes, after showing link_error for that site.
        assertTrue(Host.runUntil { noBrowser.isFinishing })
        assertEquals(string(R.string.link_error, string(R.string.website_premium)), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingBeforeTheServerAnswersShowsNothing() {
        Preferences().isFirstTime = false
        // Backing out right after create, before the server answers, must leave no dialog at any
        // point during the wait.
        Robolectric.buildActivity(SplashActivity::class.java).create().get().onBackPressed()
        assertFalse(Host.runUntil(3000) { ShadowDialog.getLatestDialog() != null })
    }

    @Test
    fun maintenanceAndBannedDevicesGetTheirNotices() {
        // An mtCode of 1 makes the splash show the maintenance notice, with mtMessage as its text.
        Backend.mtCode = 1
        Backend.mtMessage = "Back at noon"
        startSplash()
        val maintenance = awaitDialog()
        assertEquals(string(R.string.mt_title), maintenance.title)
        assertEquals("Back at noon", maintenance.message)

        // With maintenance off, a statusUser of 0 gets the ban notice.
        Backend.mtCode = 0
        startSplash(user = User(statusUser = 0))
        val banned = awaitDialog(maintenance)
        assertEquals(string(R.string.acc_banned_title), banned.title)
        assertEquals(string(R.string.acc_banned_mes), banned.message)
    }

    @Test
    fun deviceNotActivatedOpensItsActivationPageAndBackStartsTheSplashAgain() {
        val splash = startSplash()
        val activation = awaitDialog()
        assertEquals(string(R.string.activate_required_desc), activation.message)
        // The positive button opens WebViewActivity on the activation page for this device id.
        activation.getButton(BUTTON_POSITIVE).performClick()
        val page = awaitStarted(splash)
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://service.example/activate?id=${deviceId()}", page.getStringExtra("url"))

        val webView = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals(page.getStringExtra("url"), shadowOf(webView.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        // Going back from that page starts the splash again, so the check is repeated.
        webView.onBackPressed()
        assertEquals(SplashActivity::class.java.name, shadowOf(webView).nextStartedActivity.component!!.className)
    }

    @Test
    fun activatedDevicesGetTheirLevelNoticeAndGoOnToTheUpdateCheck() {
        // The default release is not newer than the build, so each run goes on to MainActivity,
        // and levels 0, 1 and 2 each leave their own snackbar text on the splash.
        mapOf(0 to R.string.get_premium_desc, 1 to R.string.thx_premium, 2 to R.string.thx_ultimate).forEach { (level, notice) ->
            val splash = startSplash(user = User(verifUser = 1, levelUser = level))
            assertEquals(MainActivity::class.java.name, awaitStarted(splash).component!!.className)
            assertEquals(string(notice), splash.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text)
        }
    }

    @Test
    fun serverErrorsAndAnUnreachableServerShowTheConnectionError() {
        // A 500 from user_tv2 shows con_error; once the server is stopped and can't be reached,
        // con_fail shows instead.
        Backend.fail("user_tv2", 500)
        startSplash()
        val serverError = awaitDialog()
        assertEquals(string(R.string.con_error), serverError.title)
        assertEquals(string(R.string.con_error_desc), serverError.message)

        Backend.stop()
        startSplash()
        val unreachable = awaitDialog(serverError)
        assertEquals(string(R.string.con_fail), unreachable.title)
        assertEquals(string(R.string.con_error_basic), unreachable.message)
    }
}
