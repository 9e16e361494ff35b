package com.ralvitec.tv.model

data class Playlist(var categories: ArrayList<Category> = arrayListOf()) {
    companion object {
        /** The playlist read at the last start. */
        var cached = Playlist()
    }
}
