/*
 * Exposes a Samples.Sample as a PlaylistItem: every property reads straight from the wrapped
 * sample, and isAudio is the only value the item keeps itself.
 */
package pelviren.granth.audios.live_kirtan.playlist

import com.devbrackets.android.playlistcore.api.PlaylistItem

/** A playlist entry made from a Sample; isAudio tells audio from video. */
class MediaItem(private val sample: Samples.Sample, val isAudio: Boolean) : PlaylistItem {
    override val title: String?
        get() = sample.title
    override val mediaUrl: String?
        get() = sample.mediaUrl
    val artist: String
        get() = sample.artist
    val artworkUrl: String
        get() = sample.artworkUrl
}
