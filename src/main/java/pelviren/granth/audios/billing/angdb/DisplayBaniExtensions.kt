/*
 * Adds setup and loading steps to DisplayBani as extension functions that read and write its
 * fields. initUI assigns the preferences, editor, pankti list and Room database, and initViews
 * then binds the views, fonts, text-to-speech and the saved font size. getFromPHP requests the ang
 * JSON for indexAng over HTTP. It sends every response body to parseJSON and falls back to
 * getFromFirebase on a transport failure.
 */
@file:JvmName("DisplayBaniExtensions")

package pelviren.granth.audios.billing.angdb

import android.app.ProgressDialog
import android.graphics.Typeface
import android.preference.PreferenceManager
import android.speech.tts.TextToSpeech
import android.util.Log
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelviren.granth.audios.R
import pelviren.granth.audios._a
import pelviren.granth.audios.ji
import pelviren.granth.audios.waheguru
import pelviren.granth.audios.billing.dhann
import pelviren.granth.audios.db.roomdb.AppDatabaseRoom
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * This is evaluated once when the file's class loads, so later assignments to dhann do not change
 * p.
 */
var p = pelviren.granth.audios.billing.dhann + waheguru + ji
/**
 * Read on every getFromPHP call, so a new value here affects the next request, unlike p.
 */
var sigma: String = ".php"

/**
 * Fetches the JSON for indexAng. Both callbacks run on OkHttp's background thread, so parseJSON
 * and getFromFirebase are called off the main thread.
 */
fun DisplayBani.getFromPHP() {
    // The loader is shown before the request is queued; enqueue returns at once and the result
    // arrives later.
    showLoader()
    // With indexAng 12 and sigma unchanged, the URL path ends in
    // /pelvirenBackend/makeJsonD.php?angNo=12.
    val url = "https://" + p + ".example/" + _a + ("/pelvirenBackend/makeJsonD" + sigma + "?angNo=" +
            indexAng
            )
    Log.e("DisplayBani", "getFromPHP: hitting: " + url)
    val client = OkHttpClient()
    val request: Request = Request.Builder().url(url).build()

    client.newCall(request).enqueue(object : Callback {
        // Only transport failures (IOException) fall back to getFromFirebase.
        override fun onFailure(call: Call, e: IOException) {
            Log.e("DisplayBani", "onFailure: failure: " + e)
            getFromFirebase()
        }

        override fun onResponse(call: Call, response: Response) {
            // Every HTTP response, including error statuses, goes to parseJSON.
            val json: String = response.body()!!.string()
            Log.e("DisplayBani", "onResponse: json: " + json)
            parseJSON(json)
        }

    })
}
/**
 * Must run after initUI, because it reads sharedPreferences, which initUI assigns.
 */
fun DisplayBani.initViews() {
    mRecyclerView = findViewById<RecyclerView>(R.id.recyclerview)
    gotoNextPrev = findViewById<LinearLayout>(R.id.gotoNextPrev)
    textAngDisplayed = findViewById<TextView>(R.id.textAngDisplayed)
    panel_layout = findViewById<LinearLayout>(R.id.panel_layout)
    frame = findViewById<FrameLayout>(R.id.frame)
    material = findViewById<CardView>(R.id.material)
    mLinearLayoutManager = LinearLayoutManager(this)
    adapter = RecyclerAdapter()
    // The RecyclerView is given its own new LinearLayoutManager rather than mLinearLayoutManager.
    mRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
    mRecyclerView!!.addItemDecoration(
        DividerItemDecoration(
            mRecyclerView!!.context,
            DividerItemDecoration.VERTICAL
        )
    )
    // createFromAsset throws if a font file is missing from the assets.
    akharBold = Typeface.createFromAsset(assets, "fonts/GurbaniAkharThick.ttf")
    akharLight = Typeface.createFromAsset(assets, "fonts/gurbaniakhar_heavy.ttf")
    regular = Typeface.createFromAsset(assets, "fonts/regular.ttf")
    screenDimensions()
    // TextToSpeech initialises asynchronously and this listener ignores the result, so speech may
    // not be ready right after this line.
    tts = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { })
    decorView = window.decorView
    // The font size falls back to 25 until the user saves one.
    fontSizeA = sharedPreferences!!.getInt("fonts_size", 25)
    makeAllTextsVisibleTrueOnFirstTimeSeen()
    progressDialog = ProgressDialog(context)
}

/**
 * Assigns the preferences, the pankti list and the database that initViews and the loaders use.
 */
fun DisplayBani.initUI() {
    // The !! throws if the activity has no support action bar.
    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
    editor = sharedPreferences!!.edit()
    // Each call starts with an empty pankti list, dropping any earlier rows.
    panktiArrayList = ArrayList()
    // getInstance returns the shared Room database and builds it on first use.
    appDatabaseRoom = AppDatabaseRoom.getInstance(this)
}
