/*
 * Tests the search dialog and the player against a hand-built Playlist.cached. Typing matches
 * channel names regardless of case, reset clears the input and hides the list, a click plays the
 * match by its category and channel indexes, and close removes the dialog. The second test plays a
 * channel and sends it to picture-in-picture by leaving. It then checks that a new splash returns
 * to the player, and that destroying the player ends the mode.
 */
package com.ralvitec.tv

import android.content.res.Configuration
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvitec.tv.dialog.SearchDialog
import com.ralvitec.tv.host.Host
import com.ralvitec.tv.model.Category
import com.ralvitec.tv.model.Channel
import com.ralvitec.tv.model.PlayData
import com.ralvitec.tv.model.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * The same Channel object is in both the favorites and News categories, and Empty has null
     * channels, so the search has to handle both.
     */
    private fun cache() {
        val news = Channel("Morning News", "https://service.example/stream/news.m3u8")
        Playlist.cached = Playlist(arrayListOf(
            Category(string(R.string.favorite_channel), arrayListOf(news)),
            Category("Sports", arrayListOf(Channel("Sports One", "https://service.example/stream/sports.m3u8"))),
            Category("News", arrayListOf(Channel("World Report"), news)),
            Category("Empty", null),
        ))
    }

    @Test
    fun typedTextShowsMatchingChannelsAndAClickPlaysTheMatch() {
        cache()
        val search = openFromMain<SearchDialog>(R.id.button_search)
        val main = search.requireActivity()
        val view = search.requireView()
        val input = view.findViewById<EditText>(R.id.search_input)
        val list = view.findViewById<RecyclerView>(R.id.search_list)
        input.setText("nEwS")
        // 'nEwS' yields one row: only Morning News has the text in its name, and it shows once
        // although it sits in two categories; World Report, in the category named News, is not
        // matched.
        assertTrue(Host.runUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 })
        assertTrue(list.isShown)

        view.findViewById<View>(R.id.search_reset).performClick()
        assertEquals("", input.text.toString())
        assertFalse(list.isShown)

        input.setText("report")
        assertTrue(Host.runUntil { list.adapter!!.itemCount == 1 && list.childCount == 1 })
        list.getChildAt(0).performClick()
        val play = shadowOf(main).nextStartedActivity
        // World Report is channel 0 of category 2 (News), so PlayData carries those indexes.
        assertEquals(PlayData(2, 0), play.getSerializableExtra(PlayerActivity.PLAY_DATA))

        view.findViewById<View>(R.id.search_close).performClick()
        Host.runUntil { main.supportFragmentManager.fragments.isEmpty() }
        assertFalse(search.isAdded)
    }

    @Test
    fun playerPlaysItsChannelAndTheSplashBringsItBackFromPictureInPicture() {
        cache()
        // PlayData(1, 0) points at Sports One, whose stream URL the VideoView must receive.
        val intent = android.content.Intent(app, PlayerActivity::class.java).putExtra(PlayerActivity.PLAY_DATA, PlayData(1, 0))
        val controller = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()
        val player = controller.get()
        val video = shadowOf(player.findViewById<android.widget.VideoView>(R.id.player_view))
        assertEquals("https://service.example/stream/sports.m3u8", video.videoURIString)
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, video.currentVideoState)

        controller.userLeaving()
        assertTrue(player.isInPictureInPictureMode)
        // the system tells the activity of the mode it entered
        player.onPictureInPictureModeChanged(true, Configuration())
        // While the player is in picture-in-picture, a new splash hands over to the player and
        // finishes itself.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create()
        assertEquals(PlayerActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
        assertTrue(splash.get().isFinishing)
        splash.destroy()
        controller.pause().stop().destroy()
        assertFalse(PlayerActivity.isPipMode())
    }
}
