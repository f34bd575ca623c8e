/*
 * Holds one audio entry: an index, its display text and its audio URL.
 */
package centra.com.bhaiharcharansingh;

public class AudioHelper {
    int indexShabad;
    public String text,url,iconUrl;

    public AudioHelper(int indexShabad, String text, String url) {
        this.indexShabad = indexShabad;
        this.text = text;
        this.url = url;
    }
}
