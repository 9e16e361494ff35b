/*
 * The pipMode flag lives in the companion, so every instance shares it and other code reads it
 * through isPipMode. It becomes true when the system reports entering picture-in-picture, and
 * false on leaving it or when the player is destroyed.
 */
package com.ralvitec.tv

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.ralvitec.tv.model.PlayData
import com.ralvitec.tv.model.Playlist

/**
 * Plays the stream of the cached playlist's channel that the PLAY_DATA extra names. Leaving it with
 * the home key keeps it playing in picture-in-picture.
 */
class PlayerActivity : AppCompatActivity() {
    companion object {
        const val PLAY_DATA = "play_data"
        /**
         * True only between the system reporting picture-in-picture and the player leaving it or
         * being destroyed.
         */
        private var pipMode = false

        fun isPipMode() = pipMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        // The extra must be present and be a PlayData; if it is null or another type, the cast
        // throws and the activity fails to start.
        val playData = intent.getSerializableExtra(PLAY_DATA) as PlayData
        // catId and chId index straight into the cached playlist, so an index out of range or a
        // category whose channels are null throws here.
        val channel = Playlist.cached.categories[playData.catId].channels!![playData.chId]
        findViewById<VideoView>(R.id.player_view).apply {
            setVideoURI(Uri.parse(channel.streamUrl))
            start()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Uses default parameters, so no aspect ratio or actions are set.
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        pipMode = isInPictureInPictureMode
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a player destroyed while in picture-in-picture does not leave isPipMode
        // true.
        pipMode = false
    }
}
