/*
 * Holds a single thumbnail URL string, set at construction and read or replaced through the getter
 * and setter.
 */
package centra.com.bhaiharcharansingh.helpers;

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
