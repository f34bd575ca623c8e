// Stand-in for jcplayer's JcStatus (the library is not served): the audio JcPlayerView plays, its
// duration and position in milliseconds.
package com.example.jean.jcplayer.general

import com.example.jean.jcplayer.model.JcAudio

class JcStatus(val jcAudio: JcAudio?, val duration: Long, val currentPosition: Long)
