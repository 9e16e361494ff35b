package com.ralvitec.tv

import android.app.Application
import android.content.Context

class App : Application() {
    companion object {
        /** The application context, for the parts that are built without one. */
        lateinit var context: Context
            private set
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
