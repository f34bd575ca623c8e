/*
 * Holds preference keys and app identifiers as constants, plus helpers that launch share, store
 * and mail intents, show a centred toast, pick night mode from the clock and report whether the
 * active network is Wi-Fi or mobile. Only checkConnection touches shared state: each call
 * overwrites the connectivityManager and info fields, so anything reading them sees what the last
 * check left. The helpers need no particular call order.
 */
package centra.com.bhaiharcharansingh.live_kirtan.audio

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.view.Gravity
import android.widget.Toast

import java.util.Calendar

object AppConstants {
    /**
     * Runs once, when the object is first initialised; reading a const val alone does not trigger
     * it, because the compiler inlines those values at the call site.
     */
    init {
        println("Hello Singleton!")
    }

    const val APP_NAME = "Dassam Granth"
    const val PACKAGE_NAME = "pelviren.granth.audios"
    val VIP_PACKAGE = "jantri.app"
    const val PRO_USER = "userPurchasedBilling"
    const val PRO_USER_INDEX ="pro user always check after 5th time app openend."
    @JvmField val SD_DIRECTORY = "/DassamGranth/"

    const val FONT_SIZE = "fonts_size"
    const val FIRST_TIME_LAUNCHED="SoThatAllTextsPanktiAreVisibleOnFirstLaunchAndafterwardsFalseCommited"
    const val DOUBLE_TO_EXIT_2="DoubleToExit2"
    const val NEVER_PLAY_BACKGROUND_MUSIC="neverPlay"
    const val ACTIVE_ANG="activieAngAndBookmark"
    const val ANGS_PELVIREN_GRANTH_SAVED="savedPelvirenGranth"
    /**
     * Colors::::::
     */
    const val PT_TEXT="ptText"
    const val ST_TEXT="stText"
    const val PPH_TEXT="pphText"
    const val PPG_TEXT="ppgText"
    const val PPL_TEXT="pplText"
    const val ET_TEXT="etText"
    const val PPE="ppeText"

    const val BACK_COLOR_PT="BCpt"
    const val BACK_COLOR_ST="BCst"
    const val BACK_COLOR_PPH="BCpph"
    const val BACK_COLOR_PPG="BCppg"
    const val BACK__COLOR_PPL="BCppl"
    const val BACK_COLOR_ET="BCet"
    const val BACK_COLOR_PPE="BCppe"

    const val TEXT_COLOR_PPE="TCppe"
    const val TEXT_COLOR_PT="TCpt"
    const val TEXT_COLOR_ST="TCst"
    const val TEXT_COLOR_PPH="TCpph"
    const val TEXT_COLOR_PPG="TCppg"
    const val TEXT_COLOR_PPL="TCppl"
    const val TEXT_COLOR_ET="TCet"

    /**
     * Public and mutable, these are rewritten by every checkConnection call rather than fixed at
     * start-up.
     */
    var connectivityManager: ConnectivityManager? = null
    var info: NetworkInfo? = null

    /**
     * Maps the current hour (0 to 23) to night mode: hours 0 to 5 and 21 to 23 give true, and
     * every other hour gives false, hours 6 to 11 through the final else. For example, 22 gives
     * true and 9 gives false.
     */
    fun isNight():Boolean{
        val hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        val isNight:Boolean
        if (hourOfDay >= 0 && hourOfDay < 6 ){
            isNight=true
        }else if (hourOfDay >= 12 && hourOfDay < 16){
            isNight=false
        }else if (hourOfDay >= 16 && hourOfDay < 21){
            isNight=false
        }else if (hourOfDay >= 21 && hourOfDay < 24){
            isNight=true
        }else{
            isNight=false
        }
        return isNight
    }

    /**methods */
    fun shareAppp(context: Context) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "\uD83D\uDC4DListen Awesome Collection Old Hits of All's Favorite Respected Lata Mangeshkar Ji.\n" + "To install app tap the following link:\n" + "\n" + "https://play.google.com/store/apps/details?id=lata.mangeshkar.old.hits"
        )
        sendIntent.type = "text/plain"
        context.startActivity(sendIntent)


    }

    fun shareAppwithSong(context: Context, headerString: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, """
                $headerString
                To install the app, just tap the following link:
                
                https://play.google.com/store/apps/details?id=lata.mangeshkar.old.hits
                """.trimIndent()
        )
        sendIntent.type = "text/plain"
        context.startActivity(sendIntent)
    }

    fun packageOnPlayStore(context: Context, my_package_name: String) {
        var url: String? = null
        try {
            // This is a probe for the store app: getPackageInfo throws when the package is absent,
            // which switches to the web URL.
            context.packageManager.getPackageInfo("com.android.vending", 0)
            url = "market://details?id=$my_package_name"
        } catch (e: Exception) {
            url = "https://play.google.com/store/apps/details?id=$my_package_name"
        }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK allows the launch from a non-activity context.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        context.startActivity(intent)
    }

    fun checkConnection(context: Context): Boolean {
        var wifiBool = false
        var dataBool = false
        try {
            connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When no network is active this is null, so the assertion below throws and the catch
            // leaves both flags false.
            info = connectivityManager!!.activeNetworkInfo
            if (info!!.type === ConnectivityManager.TYPE_WIFI) {
                println(info!!.typeName)
                wifiBool = true
            }

            if (info!!.type === ConnectivityManager.TYPE_MOBILE) {
                println(info!!.typeName)
                dataBool = true
            }


        } catch (e: Exception) {
            println("Exception at network connection....." + e)
        }

        // Only Wi-Fi or mobile counts as connected; any other network type returns false.
        return wifiBool || dataBool
    }


    fun centralToast(context: Context?, message: String?) {
        val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
        // Zero offsets keep the toast exactly at the screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
    fun gmail(context: Context){
        val intent = Intent(Intent.ACTION_SENDTO)
        // Each part is encoded separately, so spaces in the subject and body become %20 and cannot
        // break the mailto query.
        intent.data = Uri.parse("mailto:" + Uri.encode("feedback@mail.example") + "?subject=" +
                Uri.encode("Bhai Harjinder Singh Ji Android App") + "&body=" + Uri.encode("explain here"))
        context.startActivity(Intent.createChooser(intent, "Send mail"))

    }
}
