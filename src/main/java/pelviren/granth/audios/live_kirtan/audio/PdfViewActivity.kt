package pelviren.granth.audios.live_kirtan.audio

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

class PdfViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copy the bundled PDF into the cache so it can be shared through the FileProvider
        val file = File(cacheDir, "resume.pdf")
        assets.open("resume.pdf").use { inputStream ->
            file.outputStream().use { fileOut ->
                inputStream.copyTo(fileOut)
            }
        }

        // The authority must match the FileProvider declared in the manifest, and its paths must
        // cover cacheDir, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // The grant lets the outside PDF viewer read the content URI.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        // Without an app that views PDF documents, a message is shown and this screen closes.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No app found to open PDF files", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
