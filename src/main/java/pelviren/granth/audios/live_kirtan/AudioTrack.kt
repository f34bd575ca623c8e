/*
 * Holds a track's display name and link, compared by value.
 */
package pelviren.granth.audios.live_kirtan

data class AudioTrack(
    val name: String,
    val link: String
)
