/*
 * Plain holder of an int icon, a title and a YouTube video id, all public fields filled by the
 * constructor.
 */
package centra.com.bhaiharcharansingh;

public class YouTubeListObject {
    public int icon;
    public String title, youTubeVideoId;

    public YouTubeListObject(int icon, String title, String youTubeVideoId) {
        this.title = title;
        this.youTubeVideoId = youTubeVideoId;
        this.icon = icon;
    }

}
