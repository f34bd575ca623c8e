/*
 * A mutable holder in which the constructor and setThumbnail both write the public field that
 * getThumbnail returns.
 */
package pelviren.granth.audios.helpers;

/**
 * Holds one thumbnail URL.
 */
public class PictureHelper {
    public String thumbnailUrl;

    public PictureHelper(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getThumbnail() {
        return thumbnailUrl;
    }

    public void setThumbnail(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
