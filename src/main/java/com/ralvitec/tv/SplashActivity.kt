/*
 * Runs the startup screen of the TV app. It checks whether the server is in maintenance, checks
 * the account tied to this device, offers an app update, and then loads the playlist sources
 * before handing over to MainActivity. Control passes through a chain of callbacks:
 * prepareWhatIsNeeded starts checkMaintenance on a worker thread, which calls checkUserID, which
 * calls checkNewRelease over OkHttp, which either shows the update dialog or calls
 * lunchMainActivity. Updates use the system DownloadManager. downloadId and apkFile are shared by
 * the completion receiver, a polling loop, a timeout and installApk, and resetting downloadId to
 * -1 is what stops the polling loop and the timeout. Most failures either show a non-cancelable
 * dialog that closes the screen or fall through to lunchMainActivity.
 */
package com.ralvitec.tv

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.onesignal.OneSignal
import com.ralvitec.tv.databinding.ActivitySplashBinding
import com.ralvitec.tv.extension.mergeWith
import com.ralvitec.tv.extra.HttpClient
import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.extra.SourcesReader
import com.ralvitec.tv.model.Playlist
import com.ralvitec.tv.model.Release
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Splash screen that gates entry into the app; every path out of it either finishes this activity
 * or starts another screen and then finishes it.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Holds persisted settings used here: the first-run flag, the beta-update opt-in and the
     * playlist sources handed to SourcesReader.
     */
    private val preferences = Preferences()
    /**
     * Id of the DownloadManager job for the update being fetched; -1 means no download is in
     * progress. The receiver, the polling loop and the timeout all compare against it, so
     * resetting it to -1 tells the poll and the timeout to stand down.
     */
    private var downloadId: Long = -1L
    /**
     * Opens the unknown-sources settings screen and, on return, retries installApk if install
     * permission is now granted. It is registered in onCreate because the Activity Result API
     * needs registration before the activity starts.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Listens for DownloadManager completion broadcasts; it is lateinit because the
     * picture-in-picture branch of onCreate returns before it is created, which is why onDestroy
     * checks isInitialized.
     */
    private lateinit var downloadReceiver: BroadcastReceiver
    /**
     * Destination file of the current update download. It is set by downloadFile, cleared by
     * installApk once the installer has been started, and cleared by the delayed delete in
     * cleanupDownloadedFile.
     */
    private var apkFile: File? = null
    private lateinit var binding: ActivitySplashBinding

    companion object {
        private const val TAG = "RSMVTVApps"
        /**
         * Download time limit in milliseconds: 300000 ms is 5 minutes, after which
         * startDownloadTimeout gives up on an unfinished download.
         */
        private const val DOWNLOAD_TIMEOUT = 300000L
    }

    /**
     * Sets up the screen, the install-permission launcher and the download receiver, then either
     * shows the one-time welcome dialog or starts the startup chain directly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the player is in picture-in-picture mode, the splash steps aside: REORDER_TO_FRONT
        // brings the existing PlayerActivity forward instead of creating a new one, and the return
        // skips all setup, including receiver registration.
        if (PlayerActivity.isPipMode()) {
            Intent(this, PlayerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).let {
                startActivity(it)
            }
            finish()
            return
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The settings screen returns no useful result code, so the callback checks
        // canRequestPackageInstalls itself and either installs or goes on to the main screen.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (packageManager.canRequestPackageInstalls()) {
                installApk()
                cleanupDownloadedFile()
            } else {
                Toast.makeText(this, getString(R.string.install_permission), Toast.LENGTH_SHORT).show()
                lunchMainActivity()
            }
        }

        // Only the broadcast whose id matches downloadId is handled; completion events for other
        // downloads on the device are ignored.
        downloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                if (id == downloadId) {
                    handleDownloadComplete(id)
                }
            }
        }

        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // From Android 13 an exported/not-exported flag is mandatory. The receiver is exported
        // because DownloadManager completion broadcasts come from the system download process, not
        // from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(downloadReceiver, filter)
        }

        // The welcome dialog cannot be cancelled, so one of its two buttons must be pressed. Both
        // clear isFirstTime, so it appears only on the first run that reaches either button. The
        // return stops prepareWhatIsNeeded from running until OK is pressed.
        if (preferences.isFirstTime) {
            AlertDialog.Builder(this).apply {
                setTitle(getString(R.string.app_name) + " - Premium Channel")
                setMessage(R.string.alert_first_time)
                setCancelable(false)
                setPositiveButton(android.R.string.ok) { dialog, _ ->
                    preferences.isFirstTime = false
                    prepareWhatIsNeeded()
                    dialog.dismiss()
                }
                // The order button sends the user to the premium website and closes the splash
                // without running the startup chain.
                setNeutralButton(R.string.button_order) { _, _ ->
                    preferences.isFirstTime = false
                    openWebsite(getString(R.string.website_premium))
                    finish()
                }
                create()
                show()
            }
            return
        }
        prepareWhatIsNeeded()
    }

    /**
     * Reads the final state of a finished download. Only failures are acted on here; a successful
     * download is installed by the polling loop in monitorDownloadProgress.
     */
    private fun handleDownloadComplete(downloadId: Long) {
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterById(downloadId)

        try {
            // The query is filtered by a single id, so at most one row is expected; an empty
            // cursor (for example, a download removed from the system list) leads to no action.
            downloadManager.query(query).use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    Log.d(TAG, "Download Update status: $status")
                    if (status != DownloadManager.STATUS_SUCCESSFUL) {
                        val reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
                        Log.e(TAG, "Download Update failed. Status: $status, Reason: $reason")
                        // Resetting the id before reporting makes the pending timeout and the
                        // polling loop stop, so the main screen is not launched a second time from
                        // those paths.
                        this.downloadId = -1L
                        runOnUiThread {
                            // Maps DownloadManager reason codes to short user messages; any other
                            // code, such as an HTTP status, is shown as its raw number.
                            val reasonText = when (reason) {
                                DownloadManager.ERROR_CANNOT_RESUME -> "Tidak dapat melanjutkan download"
                                DownloadManager.ERROR_DEVICE_NOT_FOUND -> "Storage tidak ditemukan"
                                DownloadManager.ERROR_FILE_ALREADY_EXISTS -> "File sudah ada"
                                DownloadManager.ERROR_FILE_ERROR -> "Error file"
                                DownloadManager.ERROR_HTTP_DATA_ERROR -> "Error data HTTP"
                                DownloadManager.ERROR_INSUFFICIENT_SPACE -> "Storage penuh"
                                DownloadManager.ERROR_TOO_MANY_REDIRECTS -> "Terlalu banyak redirect"
                                DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> "Error HTTP"
                                DownloadManager.ERROR_UNKNOWN -> "Error tidak diketahui"
                                else -> "Error code: $reason"
                            }
                            Toast.makeText(this, getString(R.string.download_update_fail, reasonText), Toast.LENGTH_SHORT).show()
                            lunchMainActivity()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error handling download completion", e)
            runOnUiThread { lunchMainActivity() }
        }
    }

    /**
     * Sweeps downloaded update files and unregisters the receiver. The IllegalArgumentException
     * thrown when the receiver is not registered is swallowed, so teardown never crashes on that.
     */
    override fun onDestroy() {
        super.onDestroy()
        cleanupDownloadedFile()
        if (::downloadReceiver.isInitialized) try {
            unregisterReceiver(downloadReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Back closes the splash without completing the startup chain.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Matches the request code used in prepareWhatIsNeeded. The startup chain does not wait for
     * this callback, because checkMaintenance has already been started.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            260621 -> {
                grantResults.contains(PackageManager.PERMISSION_DENIED)
            }
        }
    }

    /**
     * Asks for storage read access if it is missing, then continues straight on to the maintenance
     * check without waiting for the answer.
     */
    private fun prepareWhatIsNeeded() {
        if (checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(READ_EXTERNAL_STORAGE), 260621)
        }
        checkMaintenance()
    }

    /**
     * Fetches the release description and decides whether an update should be offered. The network
     * call runs on OkHttp's background thread, so UI work is sent back through
     * runOnUiThreadIfNotDestroyed.
     */
    private fun checkNewRelease() {
        // Returns without doing anything if the screen is already closing, because there would be
        // no window to show a dialog in.
        if (isFinishing || isDestroyed) {
            return
        }

        setStatus(R.string.status_checking_new_update)

        val url = "https://service.example/release_tv"

        // Request.Builder.url throws on a malformed URL; that case falls back to loading the main
        // screen.
        val request = try {
            Request.Builder()
                .url(url)
                .build()
        } catch (e: Exception) {
            Log.e("HttpClient", "Invalid URL", e)
            lunchMainActivity()
            return
        }

        // The response must contain a "release" object; "beta" is optional. A missing release key,
        // bad JSON or an empty body makes the callback fall back to lunchMainActivity.
        HttpClient(true).create(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e("HttpClient", "Network call failed", e)
                runOnUiThreadIfNotDestroyed {
                    Toast.makeText(
                        this@SplashActivity,
                        getString(R.string.error_update_fail, e.message),
                        Toast.LENGTH_SHORT
                    ).show()
                    lunchMainActivity()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val jsonString = response.body?.string() ?: run {
                        Log.e("HttpClient", "Empty response body")
                        lunchMainActivity()
                        return
                    }
                    val jsonObject = JSONObject(jsonString)
                    val gson = Gson()
                    val releaseJson = jsonObject.getJSONObject("release").toString()
                    val release = gson.fromJson(releaseJson, Release::class.java)
                    // A missing beta section becomes an empty JSON object, so Gson still returns a
                    // Release, and the comparison below then decides with whatever versionCode
                    // that object parses to.
                    val betaReleaseJson = jsonObject.optJSONObject("beta")?.toString() ?: "{}"
                    val betaRelease = gson.fromJson(betaReleaseJson, Release::class.java)

                    // The beta wins only if the user opted in, it is newer than the stable
                    // release, and it is newer than the last beta the user skipped. For example,
                    // with stable 630, beta 635 and opt-in on: if no beta was skipped, 635 is
                    // offered; once 635 has been skipped, 630 is offered instead.
                    val finalRelease = if (preferences.betaUpdate && betaRelease.versionCode > release.versionCode
                        && betaRelease.versionCode > getSharedPreferences("app_settings", MODE_PRIVATE).getInt("last_skipped_beta_version", 0)) {
                        betaRelease
                    } else {
                        release
                    }

                    // Version code of the running build. An update is offered only when the chosen
                    // release's versionCode is strictly greater than this.
                    val currentVersion = 626
                    runOnUiThreadIfNotDestroyed {
                        if (finalRelease.versionCode > currentVersion) {
                            showNewRelease(finalRelease)
                        } else {
                            lunchMainActivity()
                        }
                    }
                } catch (e: Exception) {
                    Log.e("HttpClient", "Response processing error", e)
                    lunchMainActivity()
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for an empty body.
                    response.close()
                }
            }
        })
    }
    /**
     * Checks twice: once before posting and again when the block runs on the main thread. This is
     * because the activity may finish between the background callback and the moment the UI thread
     * runs the block.
     */
    private fun AppCompatActivity.runOnUiThreadIfNotDestroyed(action: () -> Unit) {
        if (!isFinishing && !isDestroyed) {
            runOnUiThread {
                if (!isFinishing && !isDestroyed) {
                    action()
                }
            }
        }
    }

    /**
     * Reports a network only when the active connection uses Wi-Fi or cellular transport. Any
     * other transport, or no active network, gives false.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities != null &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }

    /**
     * Builds and shows the non-cancelable update dialog: current and new version text, one line
     * per changelog entry, and a download button that starts downloadFile.
     */
    internal fun showNewRelease(release: Release) {
        setStatus(R.string.status_checking_new_update)

        val changelogString = StringBuilder(
            String.format(
                getString(R.string.message_update),
                "3.4.2",
                626,
                release.versionName,
                release.versionCode
            )
        )

        // Each changelog entry is formatted through the same template and appended in order; an
        // empty list gets a single "no changelog" line instead.
        release.changelog.forEach {
            changelogString.append(String.format(getString(R.string.message_update_changelog), it))
        }

        if (release.changelog.isEmpty()) {
            changelogString.append(getString(R.string.message_update_no_changelog))
        }

        // A blank downloadUrl from the server is replaced by the apk_release template, filled with
        // versionName twice and then versionCode.
        val downloadUrl = if (release.downloadUrl.isNotBlank()) {
            release.downloadUrl
        } else {
            String.format(getString(R.string.apk_release), release.versionName, release.versionName, release.versionCode)
        }

        // Beta status is judged only by the version name containing "beta" in any letter case, for
        // example "3.5.0-Beta2".
        val isBetaVersion = release.versionName.contains("beta", ignoreCase = true)

        val title = if (isBetaVersion) {
            getString(R.string.alert_new_beta_update)
        } else {
            getString(R.string.alert_new_update)
        }

        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(changelogString)
            .setCancelable(false)
            .setPositiveButton(R.string.dialog_download) { _, _ -> downloadFile(downloadUrl) }
            .setNegativeButton(R.string.dialog_exit) { _, _ -> finish() }
            .setNeutralButton(R.string.button_website) { _, _ ->
                openWebsite(getString(R.string.website))
                finish()
            }

        // For a beta, this replaces the website neutral button set above, since the builder holds
        // only one neutral button. Skipping stores this versionCode so that checkNewRelease passes
        // over this beta next time, and then continues to the main screen.
        if (isBetaVersion) {
            builder.setNeutralButton(getString(R.string.dialog_skip_beta)) { _, _ ->
                getSharedPreferences("app_settings", MODE_PRIVATE)
                    .edit()
                    .putInt("last_skipped_beta_version", release.versionCode)
                    .apply()
                lunchMainActivity()
            }
        }

        val dialog = builder.create()
        // The dialog's buttons exist only once it is shown, so the beta label for the download
        // button is applied in the show listener rather than on the builder.
        dialog.setOnShowListener {
            if (isBetaVersion) {
                val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                button?.text = getString(R.string.dialog_download_beta)
            }
        }
        dialog.show()
    }

    /**
     * Posts to the main thread, so it can be called from the OkHttp callback and from worker
     * threads as well as from the UI thread.
     */
    private fun setStatus(@StringRes status: Int) {
        runOnUiThread {
            binding.textStatus.setText(status)
        }
    }

    /**
     * Loads every configured playlist source, merges the results into one Playlist, caches it for
     * the next screen, and opens MainActivity. It is the common exit of the startup chain, reached
     * from success paths and from most failure paths.
     */
    internal fun lunchMainActivity() {
        val playlist = Playlist()
        setStatus(R.string.status_preparing_playlist)
        SourcesReader().set(preferences.sources, object : SourcesReader.Result {
            override fun onError(source: String, error: String) {
                runOnUiThread {
                    // DNS failures arrive in several wordings and are collapsed into one label.
                    // For example, "Unable to resolve host x" and "No address associated with
                    // hostname" both show as "UNABLE TO RESOLVE HOST". Any other error is shown
                    // upper-cased.
                    val errorMessage =
                        if (error.contains("UNABLE TO RESOLVE HOST", true)
                            || error.contains("NO ADDRESS ASSOCIATED", true)
                            || error.contains("UNKNOWN HOST", true)
                        ) "UNABLE TO RESOLVE HOST"
                        else error.uppercase()
                    Toast.makeText(
                        applicationContext,
                        "Error: $errorMessage",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onResponse(received: Playlist?) {
                // Null results are skipped; each non-null playlist is merged into the shared
                // accumulator as it arrives.
                received?.let {
                    playlist.mergeWith(it)
                }
            }

            override fun onFinish() {
                // The merged playlist is published through the static cache before MainActivity
                // starts, so the next screen can read it; the 2000 ms delay keeps the splash
                // visible for two seconds before switching.
                Playlist.cached = playlist
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(Intent(applicationContext, MainActivity::class.java))
                    finish()
                }, 2000)
            }
        }).process(true)
    }

    /**
     * Opens the link in whatever app handles ACTION_VIEW; if none is installed, a toast shows the
     * link instead of crashing.
     */
    private fun openWebsite(link: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).setData(link.toUri()))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.link_error, link), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Queues the update APK with DownloadManager into the public Downloads folder, then starts the
     * timeout and the polling loop. A URL that is blank or does not start with "http" (which also
     * allows "https") skips the update and goes to the main screen.
     */
    private fun downloadFile(downloadUrl: String) {
        setStatus(R.string.status_downloading_update)
        try {
            if (downloadUrl.isBlank() || !downloadUrl.startsWith("http")) {
                Log.e(TAG, "Invalid download Update : $downloadUrl")
                lunchMainActivity()
                return
            }

            val uri = downloadUrl.toUri()
            // The file name is the URL's last path segment, or "app_update.apk" if there is none.
            // The timestamp prefix makes every download unique; for example, a URL ending in
            // tv.apk at time 1000 becomes app_update_1000_tv.apk. Only names that end in .apk are
            // later swept by cleanOldDownloadFiles.
            val fileName = uri.lastPathSegment ?: "app_update.apk"
            val uniqueFileName = "app_update_${System.currentTimeMillis()}_$fileName"

            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val destinationFile = File(downloadDir, uniqueFileName)

            val request = DownloadManager.Request(uri)
                .setDestinationUri(destinationFile.toUri())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle("Update ${getString(R.string.app_name)}")
                .setDescription(getString(R.string.download_update))
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true)
                .setMimeType("application/vnd.android.package-archive")

            // downloadId and apkFile must both be set before the timeout and the poll start,
            // because both of those read them.
            downloadId = downloadManager.enqueue(request)
            apkFile = destinationFile

            startDownloadTimeout()
            monitorDownloadProgress()

        } catch (e: Exception) {
            Log.e(TAG, "Error starting download Update : ${e.message}", e)
            lunchMainActivity()
        }
    }

    /**
     * Gives up on the download after DOWNLOAD_TIMEOUT unless downloadId has been reset to -1 by a
     * success or failure in the meantime.
     */
    private fun startDownloadTimeout() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (downloadId != -1L) {
                runOnUiThread {
                    Toast.makeText(this, R.string.error_dl_update, Toast.LENGTH_SHORT).show()
                    lunchMainActivity()
                }
            }
        }, DOWNLOAD_TIMEOUT)
    }

    /**
     * Polls the download status every 2000 ms on the main thread. On success it resets downloadId
     * and installs the file; on failure it stops polling and leaves reporting to the broadcast
     * receiver.
     */
    private fun monitorDownloadProgress() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                // When the id is -1 the runnable simply does not repost itself, which is how the
                // loop ends after success, failure handling or a timeout-free reset.
                if (downloadId != -1L) {
                    val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    try {
                        downloadManager.query(query).use { cursor ->
                            if (cursor.moveToFirst()) {
                                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                                when (status) {
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        downloadId = -1L
                                        installApk()
                                        return
                                    }

                                    DownloadManager.STATUS_FAILED -> {
                                        return
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Still pending, running or unreadable: poll again
                    handler.postDelayed(this, 2000)
                }
            }
        }, 2000)
    }

    /**
     * Hands the downloaded APK to the system installer and closes the splash. If the file is
     * missing, or starting the installer throws, the app continues to the main screen instead.
     */
    private fun installApk() {
        runOnUiThread {
            try {
                if (apkFile?.exists() == true) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // From Android 8 each app needs user approval to install packages. Without
                        // it, the settings screen is opened and permissionLauncher's callback
                        // calls this method again once the user returns.
                        if (!packageManager.canRequestPackageInstalls()) {
                            val settingsIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                            settingsIntent.data = "package:$packageName".toUri()
                            permissionLauncher.launch(settingsIntent)
                            Toast.makeText(this, R.string.install_permission, Toast.LENGTH_LONG).show()
                            return@runOnUiThread
                        }
                    }
                    // The file is exposed through FileProvider with the authority
                    // packageName.provider, which must match a provider declared in the manifest
                    // with that authority. FLAG_GRANT_READ_URI_PERMISSION lets the installer read
                    // it.
                    val apkUri = FileProvider.getUriForFile(
                        this,
                        "${applicationContext.packageName}.provider",
                        apkFile!!
                    )
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    // the installer reads the file after this screen has gone; cleanOldDownloadFiles removes it an hour on
                    apkFile = null
                    finish()
                } else {
                    lunchMainActivity()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Failed to install APK: ${e.message}", e)
                lunchMainActivity()
            }
        }
    }

    /**
     * Deletes the current APK after 3 seconds and, if that first attempt fails, tries once more 5
     * seconds later; it then sweeps older update files. When installApk has already cleared
     * apkFile, only the sweep runs.
     */
    private fun cleanupDownloadedFile() {
        try {
            if (apkFile?.exists() == true) {
                Handler(Looper.getMainLooper()).postDelayed({
                    // apkFile is read when the delayed block runs, not when it is posted.
                    val file = apkFile!!
                    if (!file.delete()) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            file.delete()
                        }, 5000)
                    }
                    apkFile = null
                }, 3000)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error deleting APK file", e)
        }

        cleanOldDownloadFiles()
    }

    /**
     * Removes leftover update files from Downloads. A file is removed only if its name starts with
     * app_update_, ends with .apk, and it was last modified more than an hour ago.
     */
    private fun cleanOldDownloadFiles() {
        try {
            val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (downloadDir.exists() && downloadDir.isDirectory) {
                downloadDir.listFiles()?.forEach { file ->
                    if (file.isFile && file.name.startsWith("app_update_")
                        && file.name.endsWith(".apk")) {

                        // 60 * 60 * 1000 = 3,600,000 ms, one hour. For example, a file modified 90
                        // minutes ago is deleted, while one from 30 minutes ago is kept.
                        val oneHourAgo = System.currentTimeMillis() - (60 * 60 * 1000)
                        if (file.lastModified() < oneHourAgo) {
                            file.delete()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Error cleaning old download files", e)
        }
    }

    /**
     * First network step of the startup chain. It runs a blocking GET on a new thread with
     * 10-second connect and read timeouts. Then either the maintenance dialog is shown or
     * checkUserID is called.
     */
    private fun checkMaintenance() {
        setStatus(R.string.status_check_server)

        Thread {
            try {
                val url = URL("https://service.example/setting_tv")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 10000
                connection.readTimeout = 10000

                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val response = StringBuilder()
                    var line: String?

                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }

                    reader.close()
                    inputStream.close()
                    connection.disconnect()

                    // Parse JSON response
                    val jsonString = response.toString()
                    val jsonObject = JSONObject(jsonString)

                    // mtCode 1 means the server is in maintenance
                    val maintenanceCode = jsonObject.optInt("mtCode", 1)
                    val maintenanceMessage = jsonObject.optString("mtMessage", getString(R.string.server_not_connect))

                    runOnUiThreadIfNotDestroyed {
                        if (maintenanceCode == 1) {
                            showDialogNotification(maintenanceMessage, getString(R.string.mt_title))
                        } else {
                            checkUserID()
                        }
                    }
                } else {
                    // Any status other than 200 shows the connection-error dialog, whose only
                    // button closes the whole app.
                    connection.disconnect()
                    runOnUiThreadIfNotDestroyed {
                        showConnectionError(getString(R.string.con_error), getString(R.string.con_error_desc))
                    }
                }

            } catch (e: Exception) {
                // Timeouts, DNS failures and unparsable JSON all end here and show the same
                // app-closing error dialog.
                e.printStackTrace()
                runOnUiThreadIfNotDestroyed {
                    showConnectionError(getString(R.string.con_fail), getString(R.string.con_error_basic))
                }
            }
        }.start()
    }

    /**
     * Second network step. It reports this device's id and its push-notification user id to the
     * server and reads back the account state that decides whether startup continues.
     */
    private fun checkUserID() {
        setStatus(R.string.status_check_server)
        Thread {
            try {
                // Placeholders are positional: %1$s takes the device id and %2$s takes the
                // OneSignal user id. A null OneSignal id is formatted as the text "null".
                val rsmvtv = "https://service.example/user_tv2?id=%1\$s&onesignal=%2\$s"
                val deviceId = Preferences.DeviceIdProvider.getDeviceId(App.context)
                val onesignal = OneSignal.getDeviceState()?.userId
                val url = URL(String.format(rsmvtv, deviceId, onesignal))
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val inputStream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(inputStream))
                    val response = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        response.append(line)
                    }
                    reader.close()
                    inputStream.close()
                    connection.disconnect()
                    val jsonString = response.toString()
                    val jsonObject = JSONObject(jsonString)
                    // Missing fields default to 0. Since statusUser is checked first, a response
                    // without statusUser is handled as a banned account.
                    val statusUser = jsonObject.optInt("statusUser", 0)
                    val levelUser = jsonObject.optInt("levelUser", 0)
                    val verifUser = jsonObject.optInt("verifUser", 0)
                    runOnUiThreadIfNotDestroyed {
                        // Checks run in this order: a banned account blocks startup; an unverified
                        // account is sent to activation; otherwise levelUser only picks which
                        // message is shown, and all three level branches continue to
                        // checkNewRelease. For example,
                        // {"statusUser":1,"verifUser":1,"levelUser":2} shows the second thank-you
                        // message and then checks for updates.
                        when {
                            statusUser == 0 -> {
                                showDialogNotification(getString(R.string.acc_banned_mes), getString(R.string.acc_banned_title))
                            }
                            verifUser == 0 -> {
                                showDialogActivate(getString(R.string.activate_required), getString(R.string.activate_required_desc))
                            }
                            else -> {
                                when (levelUser) {
                                    1 -> {
                                        val thxSnackbar =
                                            Snackbar.make(findViewById(android.R.id.content), getString(R.string.thx_premium), Snackbar.LENGTH_INDEFINITE)
                                        thxSnackbar.show()
                                        // LENGTH_INDEFINITE never hides the snackbar on its own,
                                        // so the delayed dismiss removes it after 5 seconds.
                                        Handler(Looper.getMainLooper()).postDelayed({ thxSnackbar.dismiss() }, 5000)
                                        checkNewRelease()
                                    }
                                    2 -> {
                                        val thxSnackbar =
                                            Snackbar.make(findViewById(android.R.id.content), getString(R.string.thx_ultimate), Snackbar.LENGTH_INDEFINITE)
                                        thxSnackbar.show()
                                        Handler(Looper.getMainLooper()).postDelayed({ thxSnackbar.dismiss() }, 5000)
                                        checkNewRelease()
                                    }
                                    else -> {
                                        // Any level other than 1 or 2 gets a promotion message
                                        // restyled as a centred, wrap-content bar 75 pixels above
                                        // the bottom edge, with bold white 16sp text on a dark
                                        // background, dismissed after 10 seconds.
                                        val premiumSnackbar = Snackbar.make(binding.root, R.string.get_premium_desc, Snackbar.LENGTH_LONG)
                                        val premiumMessage = premiumSnackbar.view
                                        // The cast assumes the snackbar is attached to a
                                        // FrameLayout parent; any other parent type would make it
                                        // throw.
                                        val params = premiumMessage.layoutParams as FrameLayout.LayoutParams
                                        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                                        params.width = FrameLayout.LayoutParams.WRAP_CONTENT
                                        params.bottomMargin = 75
                                        premiumMessage.layoutParams = params
                                        premiumMessage.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dark))

                                        val premiumText = premiumMessage.findViewById<TextView>(
                                            com.google.android.material.R.id.snackbar_text
                                        )
                                        premiumText.textSize = 16f
                                        premiumText.setTypeface(Typeface.DEFAULT_BOLD)
                                        premiumText.setTextColor(ContextCompat.getColor(this, android.R.color.white))

                                        premiumSnackbar.show()
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            premiumSnackbar.dismiss()
                                        }, 10000)
                                        checkNewRelease()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    connection.disconnect()
                    runOnUiThreadIfNotDestroyed {
                        showConnectionError(getString(R.string.con_error), getString(R.string.con_error_desc))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                runOnUiThreadIfNotDestroyed {
                    showConnectionError(getString(R.string.con_fail), getString(R.string.con_error_desc))
                }
            }
        }.start()
    }

    /**
     * Used by both network steps. Because the dialog cannot be cancelled, the only way out is the
     * button, which closes every activity in this task.
     */
    private fun showConnectionError(title: String, msg: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                finishAffinity() // Close the application
            }
            .show()
    }

    /**
     * Shows a blocking message, such as maintenance or a ban, whose only button closes this
     * screen.
     */
    private fun showDialogNotification(message: String, title: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Close") { _, _ ->
                finish()
            }
            .show()
    }

    /**
     * Offers account activation. The button opens WebViewActivity on an activation page built from
     * this device's id, flags that the request came from the splash, and closes the splash.
     */
    private fun showDialogActivate(title: String, message: String) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Activate Now") { _, _ ->
                val rsmvTVActivation = "https://service.example/activate?id=%s"
                val rsmvTVFullUrl = String.format(rsmvTVActivation, Preferences.DeviceIdProvider.getDeviceId(this))
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", rsmvTVFullUrl)
                intent.putExtra("from_splash", true) // Add flag to indicate we came from splash
                startActivity(intent)
                finish()
            }
            .show()
    }
}
