/*
 * Checks the appeal screen's linked text and its resume button. The message carries four clickable
 * spans: the first opens an email chooser and the second a dialer. The resume button starts
 * PdfViewActivity, which writes resume.pdf into the cache and asks a viewer to open it through a
 * content URI. A second run with activity resolution checked covers a device with no PDF viewer.
 */
package pelviren.granth.audios.live_kirtan.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelviren.granth.audios.R;

@RunWith(RobolectricTestRunner.class)
public class AustraliaSponsorActivityTest {
    @Test
    public void appealLinksAndResume() {
        AustraliaSponsorActivity screen = Robolectric.buildActivity(AustraliaSponsorActivity.class).setup().get();
        TextView message = screen.findViewById(R.id.requestMessage);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(4, links.length);
        links[0].onClick(message);
        // The email intent is wrapped in a chooser, so its target sits in EXTRA_INTENT.
        Intent email = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:developer@mail.example", email.getDataString());
        links[1].onClick(message);
        assertEquals(Intent.ACTION_DIAL, shadowOf(screen).getNextStartedActivity().getAction());

        screen.findViewById(R.id.resumeBtn).performClick();
        Intent resume = shadowOf(screen).getNextStartedActivity();
        // Only create is run, and the test expects the viewer to be started by then.
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, resume).create().get();
        Intent viewer = shadowOf(pdf).getNextStartedActivity();
        // The file is shared through the app's file provider under its cache path, not as a file
        // URI.
        assertEquals("content://pelviren.granth.audios.fileprovider/cache/resume.pdf", viewer.getDataString());
        assertEquals("application/pdf", viewer.getType());
        // The PDF is copied into the cache before the viewer is asked to open it, so the file is
        // not empty.
        assertTrue(new File(pdf.getCacheDir(), "resume.pdf").length() > 0);

        // a device with no PDF viewer
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        PdfViewActivity none = Robolectric.buildActivity(PdfViewActivity.class, resume).create().get();
        assertEquals("No app found to open PDF files", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
