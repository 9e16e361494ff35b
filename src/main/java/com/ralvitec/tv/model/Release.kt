/*
 * One release's version, changelog and download URL, each defaulting to empty.
 */
package com.ralvitec.tv.model

data class Release(
    val versionCode: Int = 0,
    val versionName: String = "",
    val changelog: List<String> = emptyList(),
    val downloadUrl: String = "",
)
