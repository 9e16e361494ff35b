package com.ralvitec.tv.extra

import com.ralvitec.tv.App
import java.io.File
import okhttp3.Cache
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/** Makes HTTP calls; with useCache, answers are kept in the app's cache folder as HTTP caching allows. */
class HttpClient(private val useCache: Boolean) {
    fun create(request: Request): Call = (if (useCache) cachingClient else client).newCall(request)

    companion object {
        private val client = OkHttpClient()
        private val cachingClient by lazy {
            client.newBuilder().cache(Cache(File(App.context.cacheDir, "http"), 10L * 1024 * 1024)).build()
        }
    }
}
