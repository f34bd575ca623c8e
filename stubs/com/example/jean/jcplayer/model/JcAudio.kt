// Stand-in for jcplayer's JcAudio (the library is not served): a title and the URL it plays.
package com.example.jean.jcplayer.model

class JcAudio(val title: String, val path: String) {
    companion object {
        @JvmStatic
        fun createFromURL(title: String, url: String) = JcAudio(title, url)
    }
}
