// Stand-in for playlistcore's PlaylistItem (the library is not served): what the manager plays.
package com.devbrackets.android.playlistcore.api

interface PlaylistItem {
    val title: String?
    val mediaUrl: String?
}
