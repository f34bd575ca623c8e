package centra.com.bhaiharcharansingh.billing.angdb

import android.app.ProgressDialog
import android.graphics.Typeface
import android.preference.PreferenceManager
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import centra.com.bhaiharcharansingh.R
import centra.com.bhaiharcharansingh.db.roomdb.AppDatabaseRoom
import centra.com.bhaiharcharansingh.live_kirtan.audio.AppConstants

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

var _a = "user"
var p = "backend-host"
var sigma = ".php"

fun DisplayBani.getFromPHP() {
    showLoader()
    // The request asks for the current indexAng through the angNo query parameter; the host and
    // path are built from p, _a and sigma.
    val url = "https://"+p+".example/"+_a+"/pelvirenBackend/makeJsonD$sigma?angNo=${indexAng}"

    Log.e("DisplayBani", "getFromPHP: hitting: " + url )
    val client = OkHttpClient()
    val request = Request.Builder()
        .url(url)
        .build()

    // enqueue returns at once. Both callbacks run on an OkHttp worker thread, not the UI thread.
    client.newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {

            Log.e("DisplayBani", "onFailure: failure: " + e )
            // Any connection-level failure switches the load to getFromFirebase.
            getFromFirebase()

        }
        override fun onResponse(call: Call, response: Response) {

            // string() reads the whole body in one go, and a body can only be read once.
            // onResponse also fires for non-2xx status codes.
            val jsonData = response.body!!.string()
            Log.e("DisplayBani", "onResponse: json: " + jsonData )
            parseJSON(jsonData)
        }
    })
}
fun DisplayBani.initViews() {

    mRecyclerView = findViewById<RecyclerView>(R.id.recyclerview)
    gotoNextPrev = findViewById<LinearLayout>(R.id.gotoNextPrev)
    textAngDisplayed = findViewById<TextView>(R.id.textAngDisplayed)
    mLinearLayoutManager = LinearLayoutManager(this)
    adapter = RecyclerAdapter()
    parbhaki = Typeface.createFromAsset(getAssets(), "fonts/GurbaniAkharThick.ttf");
    regular = Typeface.createFromAsset(getAssets(), "fonts/regular.ttf");
    screenDimenions()
    tts = TextToSpeech(getApplicationContext(), TextToSpeech.OnInitListener { })
    decorView = getWindow().getDecorView()
    // A size of 25 is used until a font size has been saved.
    fontSizeA = sharedPreferences!!.getInt(AppConstants.FONT_SIZE, 25)
    makeAllTextsVisibleTrueOnFirstTimeSeen()
    progressDialog = ProgressDialog(context)
}

/**
 * This must run before initViews, which dereferences sharedPreferences with !!.
 */
fun DisplayBani.initUI() {
    getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    editor = sharedPreferences!!.edit()
    panktiArrayList = ArrayList<String>()
    appDatabaseSqlite=AppDatabaseRoom.getInstance(this)
}
