/*
 * Shows a fixed list of video ids in a vertical list and makes leaving the screen take two back
 * presses within two seconds. onCreate passes the ids and the activity lifecycle to
 * RecyclerViewAdapter. The Up button goes through onBackPressed, so it needs the double press too.
 */
package pelviren.granth.audios.yt

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pelviren.granth.audios.R

class Ra : AppCompatActivity() {

    /**
     * Set by the first back press and cleared by a delayed task; while it is true, the next back
     * press closes the screen.
     */
    private var doubleBackToExitPressedOnce = false
    private val videoIds = arrayOf("uzp8lV3OnEE","AbzsI0IYWmA", "Q6_cbCDTCsA", "IYThDlWeS8g", "JIsddJPGgTY", "9lq-LTSPass", "IH_OATt5I8I", "nzKvGmHFUu4", "hW-RsiSa5e0", "F2ceZZ05L5E")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ra)

        // Set up Action Bar with Up button
        supportActionBar?.apply {
            title = "Pelviren Granth Katha Videos"
            setDisplayHomeAsUpEnabled(true)
        }

        val rv: RecyclerView = findViewById(R.id.recycler_view)
        rv.setHasFixedSize(true)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = RecyclerViewAdapter(videoIds, lifecycle)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // Handle the Up button like the back button
        return true
    }

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()

        // The reset runs on the main looper after 2000 ms, so a second press after that shows the
        // toast again instead of exiting.
        Handler(Looper.getMainLooper()).postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }
}
