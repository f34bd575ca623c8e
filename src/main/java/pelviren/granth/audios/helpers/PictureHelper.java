package pelviren.granth.audios.helpers;

/**
 * Holds one thumbnail URL. The constructor's name argument is stored as that URL.
 */
public class PictureHelper {
    public String thumbnailUrl;

    public PictureHelper(String name) {
        this.thumbnailUrl = name;
    }

    public String getThumbnail() {
        return thumbnailUrl;
    }

    public void setThumbnail(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
