/*
 * Shows a developer support screen: a circular photo, a long English and Punjabi message with
 * tappable email and phone entries, and a button that opens PdfViewActivity. onCreate builds the
 * message in one SpannableStringBuilder, adding a ClickableSpan over each contact value right
 * after appending it, then hands the finished text to a TextView whose LinkMovementMethod makes
 * those spans respond to taps. The action bar's up arrow is handled in onOptionsItemSelected,
 * which closes the screen.
 */
package pelviren.granth.audios.live_kirtan.audio

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import pelviren.granth.audios.R

class AustraliaSponsorActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the findViewById calls below, since they look up views inside this
        // layout.
        setContentView(R.layout.activity_sponser)

        // Tapping this up arrow arrives in onOptionsItemSelected as android.R.id.home.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Support Developer"
        val devPhoto = findViewById<ImageView>(R.id.devPhoto)
        val resumeBtn = findViewById<Button>(R.id.resumeBtn)

        // Glide loads the drawable asynchronously and crops it to a circle before placing it in
        // the ImageView.
        Glide.with(this)
            .load(R.drawable.dev)
            .circleCrop()
            .into(devPhoto)

        val requestMessage = findViewById<TextView>(R.id.requestMessage)

        // Make links clickable
        requestMessage.movementMethod = LinkMovementMethod.getInstance()

        // Full message using SpannableStringBuilder
        val fullMessage = SpannableStringBuilder()
        fullMessage.append("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ !\n\n")
        fullMessage.append("My name is Jasbir Gill from Guru Nagri Sri Amritsar Sahib, Punjab, and I’ve dedicated my time and skills to building this Gurbani app — with no team, no funding, and no commercial goals — purely out of love and seva.\n\n")
        fullMessage.append("This app is a humble effort to connect people globally with Gurbani, Kirtan, Nitnem and Sikh history.\n\n")
        fullMessage.append("I’m currently looking a job opportunity or sponsorship in Australia🇦🇺 as an Android/iOS/Website Developer, to sustain this seva, support my family, and grow the app for future generations.\n\n")
        fullMessage.append("If you or someone you know can help:\n")
        fullMessage.append("🔹 Sponsor (Employer Nomination)\n🔹 Remote/Freelance Developer Role\n🔹 Referral or Advice\n\n")

        fullMessage.append("Your support can truly change my life and help this digital seva flourish. 🙏\n\n")
        fullMessage.append("Let's work together to digitally preserve and spread Sikh heritage worldwide.\n\n")

        // Email clickable part
        val email = "developer@mail.example"
        fullMessage.append("📧 ")
        // The start offset is taken after the emoji prefix is appended, so only the address itself
        // becomes clickable; for example, a length of 500 here gives a span covering 500 to 500 +
        // email.length.
        val emailStart = fullMessage.length
        fullMessage.append(email)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge, such as the newline
        // below, outside the clickable range.
        fullMessage.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_SENDTO with a mailto URI limits the handlers to email apps, and the
                    // chooser lets the user pick one each time.
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:$email")
                    }
                    startActivity(Intent.createChooser(emailIntent, "Send email via"))
                }
            },
            emailStart,
            emailStart + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullMessage.append("\n")

        // Phone number clickable part
        val phone = "+91 0000000000"
        fullMessage.append("📞 ")
        val phoneStart = fullMessage.length
        fullMessage.append(phone)
        fullMessage.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so the user
                    // still has to press call and no call permission is needed.
                    val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$phone")
                    }
                    startActivity(dialIntent)
                }
            },
            phoneStart,
            phoneStart + phone.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        fullMessage.append("\n\n")
        fullMessage.append("Waheguru Ji Ka Khalsa, Waheguru Ji Ki Fateh!\n\n")
        fullMessage.append("-------------------------------\n\n")
        //   for Punjabi
        fullMessage.append("ਸਤਿ ਸ੍ਰੀ ਅਕਾਲ \n\n")
        fullMessage.append("ਮੇਰਾ ਨਾਮ ਜਸਬੀਰ ਗਿੱਲ ਹੈ, ਅਤੇ ਮੈਂ ਗੁਰੂ ਨਗਰੀ ਸ਼੍ਰੀ ਅੰਮ੍ਰਿਤਸਰ ਤੋਂ ਹਾਂ। ਇਹ ਗੁਰਬਾਣੀ ਐਪ ਦਾਸ ਨੇ ਆਪਣੀ ਸ਼ਰਧਾ ਅਤੇ ਸਮਰਪਣ ਨਾਲ ਬਿਨਾ ਕਿਸੇ ਟੀਮ ਜਾਂ ਵਿੱਤੀ ਸਹਾਇਤਾ ਦੇ ਬਣਾਇਆ ਹੈ — ਸਿਰਫ਼ ਸੇਵਾ ਦੇ ਜਜ਼ਬੇ ਨਾਲ।\n\n")
        fullMessage.append("ਇਸ ਐਪ ਰਾਹੀਂ ਮੈਂ ਸੰਸਾਰ ਭਰ ਵਿਚ ਰਹਿਣ ਵਾਲੀ ਸਿੱਖ ਸੰਗਤ ਨੂੰ ਗੁਰਬਾਣੀ, ਕੀਰਤਨ, ਨਿਤਨੇਮ ਅਤੇ ਸਿੱਖ ਇਤਿਹਾਸ ਨਾਲ ਜੋੜਨ ਦੀ ਕੋਸ਼ਿਸ਼ ਕਰ ਰਿਹਾ ਹਾਂ।\n\n")
        fullMessage.append("ਹੁਣ ਮੈਂ ਆਸਟ੍ਰੇਲੀਆ ਵਿੱਚ Android / iOS / Web Developer ਦੀ ਨੌਕਰੀ ਜਾਂ Australia 🇦🇺 Sponsership ਦੀ ਖੋਜ ਕਰ ਰਿਹਾ ਹਾਂ, ਤਾਂ ਜੋ ਮੈਂ ਆਪਣੇ ਪਰਿਵਾਰ ਦੀ ਆਰਥਿਕ ਮਦਦ ਕਰ ਸਕਾਂ ਅਤੇ ਇਹ ਸੇਵਾ ਲਗਾਤਾਰ ਚੱਲਦੀ ਰਹੇ।\n\n")
        fullMessage.append("ਜੇਕਰ ਤੁਸੀਂ ਜਾਂ ਕੋਈ ਜਾਣਕਾਰ ਮਦਦ ਕਰ ਸਕਦੇ ਹੋ:\n")
        fullMessage.append("🔹 Sponsor (Employer Nomination)\n🔹 Remote/Freelance Developer Role\n🔹 Referral or Advice\n\n")
        fullMessage.append("ਤੁਹਾਡੀ ਸਹਾਇਤਾ ਮੇਰੇ ਲਈ ਬਹੁਤ ਮਹੱਤਵਪੂਰਨ ਹੋਵੇਗੀ ਅਤੇ ਇਹ ਐਪ ਹੋਰ ਸੰਗਤ ਤਕ  ਪਹੁੰਚ ਸਕੇ।   \n\n")
        fullMessage.append("📧 ")
        // The Punjabi section repeats the same contact values with new ClickableSpan objects,
        // because setting a span object that is already in a Spannable moves it instead of adding
        // a second copy.
        val emailStart1 = fullMessage.length
        fullMessage.append(email)
        fullMessage.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:$email")
                    }
                    startActivity(Intent.createChooser(emailIntent, "Send email via"))
                }
            },
            emailStart1,
            emailStart1 + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullMessage.append("\n")

        // Phone number clickable part
        fullMessage.append("📞 ")
        // The offset is read after the emoji, as in the English section, so only the number is
        // tappable.
        val phoneStart1 = fullMessage.length
        fullMessage.append(phone)
        fullMessage.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val dialIntent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$phone")
                    }
                    startActivity(dialIntent)
                }
            },
            phoneStart1,
            phoneStart1 + phone.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        fullMessage.append("\n\n")
        fullMessage.append("ਵਾਹਿਗੁਰੂ ਜੀ ਕਾ ਖਾਲਸਾ, ਵਾਹਿਗੁਰੂ ਜੀ ਕੀ ਫਤਿਹ")
        // Set the message to the TextView
        requestMessage.setText(fullMessage)

        // Handle Resume Button click
        resumeBtn.setOnClickListener {
                // PdfViewActivity copies the bundled resume into the cache and passes it to an
                // external PDF viewer, closing itself if none is installed.
                val intent = Intent(applicationContext, PdfViewActivity::class.java)
                startActivity(intent)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow is handled here: finish returns to the previous screen and true marks
        // the event consumed, while any other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
