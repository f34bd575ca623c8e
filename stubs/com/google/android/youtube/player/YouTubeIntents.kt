// Stand-in for com.google.android.youtube.player.YouTubeIntents (the YouTube Android Player API
// is not served): the Intent that opens a video in the YouTube app or, failing that, the browser.
package com.google.android.youtube.player

import android.content.Context
import android.content.Intent
import android.net.Uri

object YouTubeIntents {
    @JvmStatic
    fun createPlayVideoIntentWithOptions(context: Context, videoId: String, fullscreen: Boolean, finishOnEnd: Boolean): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$videoId"))
            .putExtra("force_fullscreen", fullscreen)
            .putExtra("finish_on_ended", finishOnEnd)
}
