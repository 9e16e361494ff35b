/*
 * Tests how start-up reads playlist sources into Playlist.cached. Each active source is read, and
 * categories of the same name have their channels joined in source order. A source that fails to
 * load or parse shows its own toast while the rest still load.
 */
package com.ralvitec.tv

import com.ralvitec.tv.extra.Preferences
import com.ralvitec.tv.host.Backend
import com.ralvitec.tv.host.Backend.User
import com.ralvitec.tv.model.Source
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlaylistTest {
    private val defaultPlaylist get() = string(R.string.default_playlist)

    @Before
    fun setUp() = Backend.serve()

    /**
     * Saves the sources, then starts the splash as an activated user, which must reach
     * MainActivity; the tests then read Playlist.cached.
     */
    private fun openMainWith(vararg sources: Source) {
        Preferences().sources = arrayListOf(*sources)
        val splash = startSplash(user = User(verifUser = 1))
        assertEquals(MainActivity::class.java.name, awaitStarted(splash).component!!.className)
    }

    private fun cachedChannels() = com.ralvitec.tv.model.Playlist.cached.categories.associate { category ->
        category.name to category.channels!!.map { it.name }
    }

    @Test
    fun activeSourcesAreReadAndMergedIntoTheCachedPlaylist() {
        val local = File(app.filesDir, "local.json").apply {
            writeText("""{"categories":[{"name":"News","channels":[{"name":"Local News"}]},{"name":"Movies","channels":[{"name":"Cinema"}]}]}""")
        }
        // The default playlist gives News with Morning News and World Report, plus Sports; the
        // local file adds Local News after them and a new Movies category. The inactive path is
        // never read, so no error toast shows.
        openMainWith(Source(defaultPlaylist, true), Source(local.path, true), Source("/inactive/missing.json", false))
        assertEquals(
            mapOf("News" to listOf("Morning News", "World Report", "Local News"), "Sports" to listOf("Sports One"), "Movies" to listOf("Cinema")),
            cachedChannels(),
        )
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sourcesThatFailToLoadOrParseShowTheirErrorsAndTheOthersStillLoad() {
        val broken = File(app.filesDir, "broken.json").apply { writeText("{categories:") }
        openMainWith(Source("https://service.example/missing.json", true), Source(broken.path, true), Source(defaultPlaylist, true))
        assertTrue(ShadowToast.showedToast("Error: HTTP 404 NOT FOUND"))
        // One toast for the 404 and one for the broken file.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(setOf("News", "Sports"), cachedChannels().keys)
    }
}
