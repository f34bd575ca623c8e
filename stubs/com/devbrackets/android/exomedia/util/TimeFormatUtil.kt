// Stand-in for exomedia's millisToFormattedDuration (the library is not served).
package com.devbrackets.android.exomedia.util

/** Milliseconds as m:ss, or h:mm:ss from one hour on. */
fun Long.millisToFormattedDuration(): String {
    val seconds = this / 1000 % 60
    val minutes = this / 60000 % 60
    val hours = this / 3600000
    return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
    else String.format("%d:%02d", minutes, seconds)
}
