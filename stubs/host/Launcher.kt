// Stand-in for the device's home screen and its user, with Robolectric as the device: it starts the
// manifest's launcher activity while the backend stand-in serves, prints what each screen shows and
// presses each dialog's positive button, until a screen without a dialog stays. The README's start
// command runs it.
package com.ralvitec.tv.host

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralvitec.tv.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the app from its launch intent: each started activity is built with Robolectric, and its
 * status text and loaded page are printed. Permission requests are granted with no prompt, unlike
 * a device, which asks the user. Each open dialog is answered by pressing its positive button.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    private val answered = HashSet<Dialog>()

    private fun openDialog() = ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it !in answered }

    @Test
    fun launch() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        var next = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (next != null) {
            val component = next.component
            if (component == null) {
                println("Browser: ${next.dataString}")
                return
            }
            val activity = Robolectric.buildActivity(Class.forName(component.className).asSubclass(Activity::class.java), next)
                .setup().get()
            println("Screen: ${component.shortClassName}")
            next = show(activity)
        }
    }

    /** Shows the activity's screens until it starts another (returned) or stays without a dialog. */
    private fun show(activity: Activity): Intent? {
        while (true) {
            Host.runUntil { openDialog() != null || shadowOf(activity).peekNextStartedActivity() != null }
            activity.findViewById<TextView>(R.id.text_status)?.let { println("  status: ${it.text}") }
            activity.findViewById<WebView>(R.id.webView)?.let { println("  page: ${shadowOf(it).lastLoadedUrl}") }
            val dialog = openDialog() as? AlertDialog
            val started = shadowOf(activity).nextStartedActivity
            if (started?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                val permissions = started.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
                println("  permission asked: ${permissions.joinToString()}; allowing")
                shadowOf(activity.application).grantPermissions(*permissions)
                continue
            }
            if (started != null) return started
            if (dialog == null) return null
            answered += dialog
            println("  dialog: ${dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text}")
            println("    ${dialog.findViewById<TextView>(android.R.id.message)?.text}")
            val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE)
                .mapNotNull { dialog.getButton(it)?.takeIf { button -> button.text.isNotEmpty() } }
            println("    buttons: ${buttons.joinToString(" | ") { it.text }}; pressing ${buttons.first().text}")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
    }
}
