// Stand-in for playlistcore's MediaProgress (the library is not served): position and duration
// in milliseconds and the buffered percentage of the playing item.
package com.devbrackets.android.playlistcore.data

class MediaProgress(val position: Long, val bufferPercent: Int, val duration: Long) {
    val bufferPercentFloat: Float
        get() = bufferPercent / 100f
}
