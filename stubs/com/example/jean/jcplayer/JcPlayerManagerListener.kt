// Stand-in for jcplayer's JcPlayerManagerListener (the library is not served): what JcPlayerView
// reports about the audio it plays.
package com.example.jean.jcplayer

import com.example.jean.jcplayer.general.JcStatus

interface JcPlayerManagerListener {
    fun onPreparedAudio(jcStatus: JcStatus)
    fun onCompletedAudio()
    fun onPaused(jcStatus: JcStatus)
    fun onContinueAudio(jcStatus: JcStatus)
    fun onPlaying(jcStatus: JcStatus)
    fun onTimeChanged(jcStatus: JcStatus)
    fun onStopped(jcStatus: JcStatus)
    fun onJcpError(throwable: Throwable)
}
