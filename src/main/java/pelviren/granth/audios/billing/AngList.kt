/*
 * Lists angs in a RecyclerView and opens DisplayBani for the chosen one, reached by tapping a row,
 * typing a number or picking the bookmark menu item. Every route ends in goToAngClicked, which
 * passes a zero-based index as the "AngInt" extra, so typed and bookmarked one-based numbers have
 * one subtracted first. Default shared preferences hold the purchase flag, a back-press counter
 * and the bookmark. The purchase flag decides whether the banner ad loads and how back presses
 * close the activity. finish is overridden so each exit path plays the slide-down transition.
 */
package pelviren.granth.audios.billing

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import pelviren.granth.audios.R
import pelviren.granth.audios.billing.angdb.DisplayBani
import pelviren.granth.audios.listeners.RecyclerItemClickListener
import pelviren.granth.audios.live_kirtan.audio.AppConstants
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class AngList : AppCompatActivity() {
    companion object {
        private const val TAG: String = "SriGuruGranthSahibJi"
    }

    /**
     * Back-press total, reloaded from preferences in onBackPressed rather than kept only in
     * memory, so it carries across launches.
     */
    var count: Int = 0
    var recyclerView: RecyclerView? = null
    var regular: Typeface? = null

    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        editor = sharedPreferences!!.edit()
        setContentView(R.layout.activity_pelviren_index)
        regular = Typeface.createFromAsset(assets, "fonts/regular.ttf")
        title = "Pelviren Granth"
        recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        // The edit text must be looked up before the editor listener below is attached, since that
        // listener dereferences it with !!.
        angEditText = findViewById<EditText>(R.id.angEditText)
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.addItemDecoration(
            DividerItemDecoration(
                recyclerView!!.context,
                DividerItemDecoration.VERTICAL
            )
        )
        val angsAdapter = AngIndexAdapter(this)
        recyclerView!!.adapter = angsAdapter
        recyclerView!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                this, recyclerView,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // Row positions are already zero-based, so they go to goToAngClicked
                    // unchanged.
                    override fun onItemClick(view: View, position: Int) {

                        goToAngClicked(position)
                    }

                    override fun onLongItemClick(view: View, position: Int) {
                    }
                })
        )
        // Only the Done action is consumed, and returning false leaves other actions to the
        // default handling. Input 1 maps to index 0 and 1427 to index 1426. Non-numeric text,
        // including empty text, throws NumberFormatException, which is only logged.
        angEditText!!.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {

                try {
                    val angInt: Int = Integer.parseInt(angEditText!!.text.toString())
                    if (angInt > 0 && angInt <= 1427) {
                        goToAngClicked(angInt - 1)
                    } else {
                        AppConstants.centralToast(this, "Please input digit in between 1 and 1427.")
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                return@OnEditorActionListener true
            }
            false
        })

        // With no stored purchase flag the default false applies, so the ad loads.
        if (!sharedPreferences!!.getBoolean("userPurchasedBilling", false)) {
            loadAd()

        }
    }


    fun loadAd() {
        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    /**
     * position is zero-based, and DisplayBani receives it under the "AngInt" key.
     */
    private fun goToAngClicked(position: Int) {
        val i = Intent(applicationContext, DisplayBani::class.java)
        i.putExtra("AngInt", position)
        startActivity(i)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Passes null because loadBookmark does not use its view argument.
            R.id.bookmark -> loadBookmark(null)
            android.R.id.home -> {
                overridePendingTransition(R.anim.nothing, R.anim.slide_out)
                finish()
            }
        }
        // Returning true for every item, including unmatched ones, marks the selection as handled.
        return true
    }

    override fun onBackPressed() {
        // A stored 4, for example, becomes 5 here and is written back at once with apply.
        count = sharedPreferences!!.getInt("count", 0) + 1
        editor!!.putInt("count", count).apply()
        Log.e("SriGuruGranthSahibJi", "onBackPressed: count is : $count")


        if (!sharedPreferences!!.getBoolean("userPurchasedBilling", false)) {
            val date = Date()
            val calendar: Calendar = GregorianCalendar.getInstance()
            calendar.time = date
            val timeOfDay: Int = calendar.get(Calendar.HOUR_OF_DAY)
            val hour: Int = calendar.get(Calendar.HOUR)

            // For non-purchasers, every fifth press (count 5, 10, ...) calls finish directly
            // instead of the default back handling.
            if (count % 5 == 0) {
                finish()
            } else {
                super.onBackPressed()
            }
        } else {
            // Purchasers get the default back handling and then finish, with the slide-out
            // transition requested in between.
            Log.e("SriGuruGranthSahibJi", "onBackPressed: its pro user.")
            super.onBackPressed()
            overridePendingTransition(R.anim.nothing, R.anim.slide_out)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sggs, menu)
        return super.onCreateOptionsMenu(menu)
    }

    var angEditText: EditText? = null
    /**
     * Applies the same parsing and 1 to 1427 check as the Done handler and ignores its view
     * argument. Typing 300, for example, opens index 299.
     */
    fun gotoAng(v: View?) {
        try {
            val angInt: Int = Integer.parseInt(angEditText!!.text.toString())
            if (angInt > 0 && angInt <= 1427) {
                goToAngClicked(angInt - 1)
            } else {
                AppConstants.centralToast(this, "Please input digit in between 1 and 1427.")
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    /**
     * Every finish call, including those from the home button and onBackPressed, gets the
     * slide-down exit animation because of this override.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.nothing, R.anim.slide_down)
    }

    fun loadBookmark(view: View?) {
        try {
            // The stored value is one-based like typed input, so one is subtracted. The default
            // of 0 means no bookmark, and stored values from 1 to 1430 are accepted.
            val angInt: Int = sharedPreferences!!.getInt("activieAngAndBookmark", 0)
            if (angInt > 0 && angInt < 1431) {
                goToAngClicked(angInt - 1)
            } else {
                AppConstants.centralToast(this, "You haven't bookmarked any Ang yet.")
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

}
