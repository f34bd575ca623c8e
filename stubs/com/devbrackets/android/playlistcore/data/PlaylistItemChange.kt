// Stand-in for playlistcore's PlaylistItemChange (the library is not served): the item now
// current and whether the playlist has items on either side of it.
package com.devbrackets.android.playlistcore.data

import com.devbrackets.android.playlistcore.api.PlaylistItem

class PlaylistItemChange<out T : PlaylistItem>(val currentItem: T?, val hasPrevious: Boolean, val hasNext: Boolean)
