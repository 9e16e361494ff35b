/*
 * A channel's name, stream URL and logo URL, each nullable.
 */
package com.ralvitec.tv.model

data class Channel(var name: String? = null, var streamUrl: String? = null, var logoUrl: String? = null)
