// Stand-in for playlistcore's PlaybackState (the library is not served): the states
// ListPlaylistManager reports to its PlaylistListeners.
package com.devbrackets.android.playlistcore.data

enum class PlaybackState {
    RETRIEVING, PREPARING, PLAYING, PAUSED, SEEKING, STOPPED, ERROR
}
