/*
 * A named group of channels; both fields may be null.
 */
package com.ralvitec.tv.model

data class Category(var name: String? = null, var channels: ArrayList<Channel>? = null)
