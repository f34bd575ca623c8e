package pelviren.granth.audios.live_kirtan.manager

import com.devbrackets.android.playlistcore.manager.ListPlaylistManager
import pelviren.granth.audios.live_kirtan.App
import pelviren.granth.audios.live_kirtan.playlist.MediaItem

/**
 * The one playlist manager of the app (App.playlistManager): every list and the player screen
 * play through it.
 */
class PlaylistManager(application: App) : ListPlaylistManager<MediaItem>(application)
