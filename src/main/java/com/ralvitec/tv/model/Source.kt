package com.ralvitec.tv.model

/** A playlist source: a URL or a local file's path, read only while active. */
data class Source(var path: String, var active: Boolean)
