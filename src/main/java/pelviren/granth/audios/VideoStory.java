/*
 * An immutable record of three strings set once in the constructor; Utils.getVideos fills url with
 * a video id and type with "katha".
 */
package pelviren.granth.audios;

/** A video of the app: its name, its YouTube id (url) and its type. */
public class VideoStory {
    private final String name;
    private final String url;
    private final String type;

    public VideoStory(String name, String url, String type) {
        this.name = name;
        this.url = url;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
