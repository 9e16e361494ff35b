package com.ralvitec.tv.extension

import android.view.View
import android.view.Window
import com.ralvitec.tv.App
import com.ralvitec.tv.R
import com.ralvitec.tv.model.Category
import com.ralvitec.tv.model.Playlist

/** Adds the other playlist: a category of the same name gets its channels, any other is added. */
fun Playlist.mergeWith(other: Playlist) {
    other.categories.forEach { category ->
        val same = categories.find { it.name == category.name }
        if (same == null) {
            categories.add(category)
        } else {
            same.channels = ArrayList(same.channels.orEmpty() + category.channels.orEmpty())
        }
    }
}

fun Category.isFavorite() = name == App.context.getString(R.string.favorite_channel)

/** Hides the status and navigation bars. */
@Suppress("DEPRECATION")
fun Window.setFullScreenFlags() {
    decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
}
