package com.ralvitec.tv

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ralvitec.tv.dialog.SettingDialog
import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.host.Backend
import com.ralvitec.tv.host.Host
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

val app get() = RuntimeEnvironment.getApplication()

fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

fun deviceId() = Preferences.DeviceIdProvider.getDeviceId(app)

/** Has the backend stand-in serve from its first state. */
fun Backend.serve() {
    start()
    reset()
}

/** Starts the splash as the launcher does, and returns its controller. */
fun launchSplash(firstTime: Boolean = false, user: Backend.User? = null): ActivityController<SplashActivity> {
    user?.let { Backend.setUser(deviceId(), it) }
    if (!firstTime) Preferences().isFirstTime = false
    return Robolectric.buildActivity(SplashActivity::class.java).setup()
}

fun startSplash(firstTime: Boolean = false, user: Backend.User? = null) = launchSplash(firstTime, user).get()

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

/** Starts the main screen and returns the dialog that its button opens, as a user does. */
@Suppress("UNCHECKED_CAST")
fun <T : Fragment> openFromMain(button: Int): T {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(button).performClick()
    Host.runUntil { main.supportFragmentManager.fragments.isNotEmpty() }
    return main.supportFragmentManager.fragments.single() as T
}

/** Opens the main screen's settings on the given tab, as a user does, and returns that page. */
fun openSettingsPage(tab: Int): View {
    val settings = openFromMain<SettingDialog>(R.id.button_settings)
    settings.requireView().findViewById<TabLayout>(R.id.setting_tab_layout).getTabAt(tab)!!.select()
    var page: Fragment? = null
    assertTrue(Host.runUntil {
        page = settings.childFragmentManager.fragments.firstOrNull { it.isResumed && it.view?.isShown == true }
        page?.tag == "f$tab"
    })
    return page!!.requireView()
}
