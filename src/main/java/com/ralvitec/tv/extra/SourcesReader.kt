/*
 * Call set before process. process starts one new thread that reads the active sources in list
 * order and reports each playlist or error to result from that thread, then calls onFinish once. A
 * failing source doesn't stop the ones after it.
 */
package com.ralvitec.tv.extra

import com.google.gson.Gson
import com.ralvitec.tv.model.Playlist
import com.ralvitec.tv.model.Source
import java.io.File
import java.io.IOException
import okhttp3.Request

/**
 * Reads the active sources off the main thread, each a JSON playlist: an http(s) path over HTTP,
 * any other path as a local file.
 */
class SourcesReader {
    interface Result {
        fun onError(source: String, error: String)
        fun onResponse(received: Playlist?)
        fun onFinish()
    }

    private var sources: List<Source> = emptyList()
    /**
     * Calling process before set throws on the worker thread at the first callback.
     */
    private lateinit var result: Result

    fun set(sources: List<Source>, result: Result): SourcesReader {
        this.sources = sources
        this.result = result
        return this
    }

    fun process(useCache: Boolean) {
        Thread {
            sources.filter { it.active }.forEach { source ->
                try {
                    // Gson gives null for empty text, which reaches onResponse as null.
                    result.onResponse(Gson().fromJson(read(source.path, useCache), Playlist::class.java))
                } catch (e: Exception) {
                    // Any exception, including a parse error, becomes onError with the source's
                    // path.
                    result.onError(source.path, e.message ?: e.toString())
                }
            }
            result.onFinish()
        }.start()
    }

    private fun read(path: String, useCache: Boolean): String {
        if (!path.startsWith("http://", true) && !path.startsWith("https://", true)) {
            return File(path).readText()
        }
        HttpClient(useCache).create(Request.Builder().url(path).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} ${response.message}")
            // use closes the response once the body has been read.
            return response.body!!.string()
        }
    }
}
