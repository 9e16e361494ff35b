package com.ralvitec.tv

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.host.Backend
import com.ralvitec.tv.host.Host
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

val app get() = RuntimeEnvironment.getApplication()

fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

fun deviceId() = Preferences.DeviceIdProvider.getDeviceId(app)

/** Has the backend stand-in serve from its first state. */
fun Backend.serve() {
    start()
    reset()
}

/** Starts the splash as the launcher does. */
fun startSplash(firstTime: Boolean = false, user: Backend.User? = null): SplashActivity {
    user?.let { Backend.setUser(deviceId(), it) }
    if (!firstTime) Preferences().isFirstTime = false
    return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
}

/** Waits for a dialog other than after to show, and returns it. */
fun awaitDialog(after: Any? = null): AlertDialog {
    assertTrue("no dialog showed", Host.runUntil { ShadowDialog.getLatestDialog().let { it != null && it != after && it.isShowing } })
    return ShadowDialog.getLatestDialog() as AlertDialog
}

val AlertDialog.title get() = findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
val AlertDialog.message get() = findViewById<TextView>(android.R.id.message)!!.text.toString()

/** Waits for the activity to start another, other than a permission request, and returns its intent. */
fun awaitStarted(activity: Activity): Intent {
    var started: Intent? = null
    assertTrue("nothing started", Host.runUntil {
        started = shadowOf(activity).nextStartedActivity?.takeIf { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
        started != null
    })
    return started!!
}
