/*
 * Plain holder for one audio track: its file name, URL, and liked and downloaded flags, all kept
 * as strings and set either through the four-argument constructor or through the setters.
 */
package pelviren.granth.audios.live_kirtan;

public class ShabadClass {
    /**
     * The flags are strings, not booleans, so the code that fills and reads them decides which
     * values mean liked or downloaded.
     */
    String fileName, fileUrl, isLiked, isDownloaded;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(String isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public ShabadClass(String fileName, String fileUrl, String isLiked, String isDownloaded) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.isLiked = isLiked;
        this.isDownloaded = isDownloaded;
    }

    public ShabadClass() {
    }
}
