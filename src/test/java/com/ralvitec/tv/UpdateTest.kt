/*
 * Tests the update check that follows activation, driven by the release JSON that Backend returns.
 * A newer release opens a dialog listing its changelog, and a higher beta is offered only with the
 * beta setting and can be skipped. A release that is not newer, or is not JSON, lets the flow go
 * on to MainActivity. The download goes through DownloadManager and ends in an install once
 * installs are allowed, or in a toast when it fails.
 */
package com.ralvitec.tv

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.host.Backend
import com.ralvitec.tv.host.Backend.User
import com.ralvitec.tv.host.Host
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    /**
     * An activated device, so the splash gets past activation to the update check.
     */
    private val activated = User(verifUser = 1)

    @Before
    fun setUp() {
        Backend.serve()
        // public folders lie in the external storage, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    }

    /**
     * Shadow of the system DownloadManager; the tests read its requests and set their statuses.
     */
    private fun downloads() = shadowOf(app.getSystemService(DownloadManager::class.java))

    @Test
    fun newerReleaseShowsItsChangelogOrSaysThereIsNone() {
        Backend.release = """{"release":{"versionCode":700,"versionName":"3.5.0","changelog":["Faster start","New player"]}}"""
        startSplash(user = activated)
        val update = awaitDialog()
        assertEquals(string(R.string.alert_new_update), update.title)
        // Each changelog entry ends the message as its own bulleted line.
        assertTrue(update.message, update.message.endsWith("\n• Faster start\n• New player"))
        assertEquals(string(R.string.dialog_download), update.getButton(BUTTON_POSITIVE).text)
        assertEquals(string(R.string.dialog_exit), update.getButton(BUTTON_NEGATIVE).text)
        assertEquals(string(R.string.button_website), update.getButton(BUTTON_NEUTRAL).text)

        Backend.release = """{"release":{"versionCode":700,"versionName":"3.5.0"}}"""
        // No user is passed here, but the user set earlier in this test is still held for this
        // device, so this splash also reaches the update dialog.
        startSplash()
        val bare = awaitDialog(update)
        assertTrue(bare.message.endsWith(string(R.string.message_update_no_changelog)))
        bare.getButton(BUTTON_POSITIVE).performClick()
        Host.runUntil { downloads().requestCount == 1 }
        // With no downloadUrl, the download URL is built from the apk_release format, filled with
        // the version name twice and then the version code.
        assertEquals(string(R.string.apk_release, "3.5.0", "3.5.0", 700), shadowOf(downloads().getRequest(0)).uri.toString())
    }

    @Test
    fun higherBetaWinsOnlyWithTheBetaSettingAndCanBeSkipped() {
        Backend.release = """{"release":{"versionCode":700,"versionName":"3.5.0"},"beta":{"versionCode":701,"versionName":"3.5.1-beta"}}"""
        startSplash(user = activated)
        val release = awaitDialog()
        assertEquals(string(R.string.alert_new_update), release.title)

        // With betaUpdate on, the beta's code of 701 beats the release's 700, so the beta dialog
        // shows.
        Preferences().betaUpdate = true
        val splash = startSplash()
        val beta = awaitDialog(release)
        assertEquals(string(R.string.alert_new_beta_update), beta.title)
        assertTrue(beta.message.contains("3.5.1-beta (701)"))
        assertEquals(string(R.string.dialog_download_beta), beta.getButton(BUTTON_POSITIVE).text)
        assertEquals(string(R.string.dialog_skip_beta), beta.getButton(BUTTON_NEUTRAL).text)
        // Skipping goes on to MainActivity and stores 701 as the last skipped beta in
        // app_settings.
        beta.getButton(BUTTON_NEUTRAL).performClick()
        assertEquals(MainActivity::class.java.name, awaitStarted(splash).component!!.className)
        assertEquals(701, app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getInt("last_skipped_beta_version", 0))
    }

    @Test
    fun releaseNotNewerOrNotParsedGoesOnToThePlaylist() {
        // Code 626 is not newer and 'not json' can't be parsed; both runs end on MainActivity.
        listOf("""{"release":{"versionCode":626,"versionName":"3.4.2"}}""", "not json").forEach {
            Backend.release = it
            val splash = startSplash(user = activated)
            assertEquals(MainActivity::class.java.name, awaitStarted(splash).component!!.className)
        }
    }

    @Test
    fun downloadIsEnqueuedAndInstalledOnceItSucceedsAndInstallsAreAllowed() {
        Backend.release = """{"release":{"versionCode":700,"versionName":"3.5.0","downloadUrl":"https://service.example/app-3.5.0.apk"}}"""
        val controller = launchSplash(user = activated)
        val splash = controller.get()
        awaitDialog().getButton(BUTTON_POSITIVE).performClick()
        assertTrue(Host.runUntil { downloads().requestCount == 1 })
        val request = shadowOf(downloads().getRequest(0))
        assertEquals("https://service.example/app-3.5.0.apk", request.uri.toString())
        // The apk is saved under the public Downloads folder, which setUp placed inside external
        // storage.
        val apk = java.io.File(request.destination.path!!)
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), apk.parentFile)

        // The test writes the file and marks the request successful; because installs are not yet
        // allowed, the splash then asks for the unknown-sources setting.
        apk.parentFile!!.mkdirs()
        apk.writeText("apk")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        val settings = awaitStarted(splash)
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        // Once installs are allowed and the settings screen returns, the splash opens the apk as a
        // package archive through the app's content provider.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(splash).receiveResult(settings, Activity.RESULT_OK, null)
        val install = awaitStarted(splash)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.ralvitec.tv.provider/downloads/${apk.name}", install.dataString)

        // the installer still reads the apk, and the download's timeout is over
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertTrue(apk.exists())
        assertNull(shadowOf(splash).nextStartedActivity)
        // install_permission is still the latest toast, so nothing shown after the timeout
        // replaced it.
        assertEquals(string(R.string.install_permission), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedDownloadToastsWhyAndGoesOnToThePlaylist() {
        Backend.release = """{"release":{"versionCode":700,"versionName":"3.5.0"}}"""
        val splash = startSplash(user = activated)
        awaitDialog().getButton(BUTTON_POSITIVE).performClick()
        assertTrue(Host.runUntil { downloads().requestCount == 1 })
        // A failed status plus the completion broadcast for download id 0 sends the splash on to
        // MainActivity with the failure toast.
        shadowOf(downloads().getRequest(0)).status = DownloadManager.STATUS_FAILED
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L).setPackage(app.packageName))
        assertEquals(MainActivity::class.java.name, awaitStarted(splash).component!!.className)
        assertEquals(string(R.string.download_update_fail, "Error code: 0"), ShadowToast.getTextOfLatestToast())
        // After the timeout has passed the failure toast is still the latest, so no second message
        // follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals(string(R.string.download_update_fail, "Error code: 0"), ShadowToast.getTextOfLatestToast())
    }
}
