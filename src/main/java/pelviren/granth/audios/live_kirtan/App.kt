/*
 * Initializes the OneSignal SDK and the default SharedPreferences when the process starts. It then
 * publishes itself and those preferences through companion fields, so code without a Context can
 * reach them. Those fields stay null before onCreate, and one PlaylistManager is built lazily from
 * this Application.
 */
package pelviren.granth.audios.live_kirtan

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.onesignal.OneSignal
import pelviren.granth.audios.live_kirtan.manager.PlaylistManager

class App: Application() {
    var TAG = "App"

    companion object {
        var sharedPreferences: SharedPreferences? = null
        var editor: SharedPreferences.Editor? = null
        private var sInstance: App? = null
        var application: App? = null
        @JvmStatic
        fun returnSharedPref() = sharedPreferences
        @JvmStatic
        fun returnEditor() = editor
        val instance: App
            get() {
                // Throws instead of returning null when read before onCreate has stored the
                // instance.
                return sInstance ?: throw UninitializedPropertyAccessException("sInstance")
            }
    }
    override fun onCreate() {
        super.onCreate()
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // One Editor is shared by the whole app, and its edits stay pending until a caller commits
        // or applies them.
        editor = sharedPreferences!!.edit()
        application = this
        sInstance = this
    }
    //Below code is to protect against multiple references of playlistmanager creation.
    val playlistManager: PlaylistManager by lazy {
        PlaylistManager(this)
    }
    // You can then directly reference it in other parts of your code
}
