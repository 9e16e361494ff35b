/*
 * Each property reads or writes the shared file named "preferences" on every access, so the object
 * caches nothing. Writes use apply, which returns before the disk write ends. Sources are stored
 * as one JSON string through Gson. DeviceIdProvider uses the same file through the context it is
 * given.
 */
package com.ralvitec.tv.extra

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvitec.tv.App
import com.ralvitec.tv.R
import com.ralvitec.tv.model.Source
import java.util.UUID

/** The app's settings, kept in its shared preferences. */
class Preferences {
    /**
     * Needs App.context, so a Preferences can be made only after App.onCreate has run.
     */
    private val preferences = App.context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    var isFirstTime: Boolean
        get() = preferences.getBoolean(FIRST_TIME, true)
        set(value) = preferences.edit().putBoolean(FIRST_TIME, value).apply()

    var betaUpdate: Boolean
        get() = preferences.getBoolean(BETA_UPDATE, false)
        set(value) = preferences.edit().putBoolean(BETA_UPDATE, value).apply()

    /** The playlist sources; at first only the default playlist, active. */
    var sources: ArrayList<Source>
        get() = preferences.getString(SOURCES, null)?.let {
            // The TypeToken keeps the element type, so Gson builds Source objects rather than
            // maps.
            Gson().fromJson<ArrayList<Source>>(it, object : TypeToken<ArrayList<Source>>() {}.type)
        } ?: arrayListOf(Source(App.context.getString(R.string.default_playlist), true))
        set(value) = preferences.edit().putString(SOURCES, Gson().toJson(value)).apply()

    fun getContributors(): String = App.context.getString(R.string.main_contributors)

    object DeviceIdProvider {
        /** This device's id: made once, then kept in the preferences. */
        fun getDeviceId(context: Context): String {
            // Opens the file with the given context, not App.context.
            val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)
            return preferences.getString(DEVICE_ID, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(DEVICE_ID, it).apply() }
        }
    }

    companion object {
        private const val NAME = "preferences"
        private const val FIRST_TIME = "is_first_time"
        private const val BETA_UPDATE = "beta_update"
        private const val SOURCES = "sources"
        private const val DEVICE_ID = "device_id"
    }
}
