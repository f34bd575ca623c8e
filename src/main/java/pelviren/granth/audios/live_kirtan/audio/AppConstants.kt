/*
 * A process-wide singleton that holds preference key strings and a set of helpers that each take a
 * Context. The helpers build share-text and store intents, check the network, show a centered
 * toast, open a mail composer and test the clock for night. Most helpers build an Intent and start
 * it directly, so the Context must be able to start activities. The network check writes its
 * lookups into the shared connectivityManager and info fields on every call, so those fields hold
 * whatever the last call saw.
 */
package pelviren.granth.audios.live_kirtan.audio

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.Gravity
import android.widget.Toast
import java.util.Calendar

object AppConstants {
    init {
        println("Hello Singleton!")
    }
    @JvmField
    var TARGET_TIME: Long = 1747697214446
    var connectivityManager: ConnectivityManager? = null
    var info: NetworkInfo? = null
    /**
     * The keys below are SharedPreferences names, and the stored strings identify saved data, not
     * the constant names. Changing a value orphans whatever was saved under the old string.
     */
    const val FIRST_TIME_LAUNCHED = "SoThatAllTextsPanktiAreVisibleOnFirstLaunchAndafterwardsFalseCommited"
    const val APP_NAME = "Dassam Granth"
    const val PACKAGE_NAME = "pelviren.granth.audios"
    const val PRO_USER_INDEX = "pro user always check after 5th time app openend."
    const val PRO_USER = "userPurchasedBilling"
    const val DOUBLE_TO_EXIT_2 = "DoubleToExit2"
    const val NEVER_PLAY_BACKGROUND_MUSIC = "neverPlay"
    @JvmField
    val SD_DIRECTORY = "/DassamGranth/"
    const val ACTIVE_ANG = "activieAngAndBookmark"
    const val FONT_SIZE = "fonts_size"
    const val ANGS_PELVIREN_GRANTH_SAVED = "savedPelvirenGranth"
    const val TEXT_COLOR_PT = "TCpt"
    const val TEXT_COLOR_PPE = "TCppe"
    const val TEXT_COLOR_ET = "TCet"
    const val TEXT_COLOR_ST = "TCst"
    const val BACK_COLOR_PT = "BCpt"
    const val BACK_COLOR_PPE = "BCppe"
    const val BACK_COLOR_ET = "BCet"
    const val BACK_COLOR_ST = "BCst"
    const val ST_TEXT = "stText"
    const val PT_TEXT = "ptText"
    const val PPE = "ppeText"
    const val ET_TEXT = "etText"
    const val PPG_TEXT = "ppgText"
    const val BACK__COLOR_PPL = "BCppl"
    const val TEXT_COLOR_PPL = "TCppl"
    const val PPL_TEXT = "pplText"
    const val BACK_COLOR_PPG = "BCppg"
    const val TEXT_COLOR_PPG = "TCppg"
    const val BACK_COLOR_PPH = "BCpph"
    const val TEXT_COLOR_PPH = "TCpph"
    const val PPH_TEXT = "pphText"
    private val VIP_PACKAGE = "jantri.app"
    fun shareApp(context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT, """👍Listen Awesome Collection Old Hits of All's Favorite Respected Lata Mangeshkar Ji.
To install app tap the following link:

https://play.google.com/store/apps/details?id=lata.mangeshkar.old.hits"""
        )
        intent.type = "text/plain"
        context.startActivity(intent)
    }
    fun shareAppwithSong(context: Context, headerString: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        // trimIndent strips the common leading indentation and the blank first and last lines, so
        // the message starts with the header.
        intent.putExtra(
            Intent.EXTRA_TEXT, """
                $headerString
                To install the app, just tap the following link:
                
                https://play.google.com/store/apps/details?id=lata.mangeshkar.old.hits
                """.trimIndent()
        )
        intent.type = "text/plain"
        context.startActivity(intent)
    }
    fun packageOnPlayStore(context: Context, packageName: String) {
        // getPackageInfo throws when the store app is not installed, which switches to the web URL
        // instead of the market: scheme.
        val url = try {
            context.packageManager.getPackageInfo("com.android.vending", 0)
            "market://details?id=$packageName"
        } catch (e: Exception) {
            "https://play.google.com/store/apps/details?id=$packageName"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets this start from a non-Activity Context such as the Application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        context.startActivity(intent)
    }
    fun checkConnection(context: Context): Boolean {
        var connected = false
        try {
            connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, info is null and the !! throws; the catch absorbs it, so the
            // method returns false.
            info = connectivityManager!!.activeNetworkInfo
            if (info!!.type == ConnectivityManager.TYPE_WIFI) {
                connected = true
                println(info!!.typeName)
            }
            // Only Wi-Fi and mobile types count, so any other network type leaves connected false.
            if (info!!.type == ConnectivityManager.TYPE_MOBILE) {
                connected = true
                println(info!!.typeName)
            }
        } catch (e: Exception) {
            println("Exception at network connection....." + e)
        }
        return connected
    }
    fun centralToast(context: Context?, message: String?) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
    fun getVIP_PACKAGE(): String {
        return VIP_PACKAGE
    }

    fun gmail(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // Each part is URI-encoded so that spaces in the subject and body survive in the mailto
        // query.
        intent.data = Uri.parse( "mailto:" + Uri.encode("contact@developer.example") + "?subject=" + Uri.encode("Bhai Harjinder Singh Ji Android App") + "&body=" + Uri.encode("explain here"))

        context.startActivity(Intent.createChooser(intent, "Send mail"))
    }

    fun isNight(): Boolean {
        val cal = Calendar.getInstance()
        val hour = cal[Calendar.HOUR_OF_DAY]

        // Hours 0–5 and 21–23 count as night, and 6–20 fall through to false: for example, 22
        // gives true and 7 gives false.
        return when (hour) {
            in 0..5 -> true
            in 12..15 -> false
            in 16..20 -> false
            in 21..23 -> true
            else -> false
        }

    }
}
