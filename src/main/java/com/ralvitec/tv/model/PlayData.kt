package com.ralvitec.tv.model

import java.io.Serializable

/** A channel's place in the cached playlist: its category's index and its own index there. */
data class PlayData(val catId: Int, val chId: Int) : Serializable
