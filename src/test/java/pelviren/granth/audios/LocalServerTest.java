package pelviren.granth.audios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.jsoup.Jsoup;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalServerTest {
    @Before
    public void setUp() {
        TestHost.start();
    }

    @Test
    public void pagesComeBackUnderTheHostNamesTheCodeUses() throws Exception {
        String katha = "http://www.gurmatveechar.com/audio.php?q=f&f=%2FKatha%2F02_Present_Day_Katha%2FGiani_Harbhajan_Singh_Dhudikey_%28Vidyarthi_Sampardai_Bhindra%29%2FSri_Pelviren_Guru_Granth_Sahib_Ji_Katha%2F02_Sri_Jaap_Sahib_Katha";
        assertEquals(3, Jsoup.connect(katha).get().select("a[href$=.mp3]").size());
        URL text = new URL("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/PelvirenGranth_dontdelete%2Fallinone.txt?alt=media&token=YOUR_TOKEN");
        assertTrue(new String(text.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("\nPAGE\n"));
    }
}
