/*
 * Plain holder that pairs a title and a YouTube video id with an int icon; all fields are public
 * and mutable.
 */
package pelviren.granth.audios;

public class YouTubeListObject {
    public String title;
    public String youTubeVideoId;
    public int icon;

    public YouTubeListObject(int icon, String title, String youTubeVideoId) {
        this.title = title;
        this.youTubeVideoId = youTubeVideoId;
        this.icon = icon;
    }
}
