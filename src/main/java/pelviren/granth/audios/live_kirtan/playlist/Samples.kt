/*
 * Holds one shared, replaceable list. @JvmStatic and @JvmOverloads let Java code reach the list
 * statically and build a Sample without artworkUrl, which then defaults to an empty string.
 */
package pelviren.granth.audios.live_kirtan.playlist

/** The list that the player plays; each list screen fills it before it starts the player. */
object Samples {
    @JvmStatic
    var audio: ArrayList<Sample> = ArrayList()

    class Sample @JvmOverloads constructor(
        val id: Int,
        val artist: String,
        val title: String,
        val mediaUrl: String,
        val artworkUrl: String = ""
    )
}
