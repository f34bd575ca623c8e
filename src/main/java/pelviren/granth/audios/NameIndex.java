/*
 * A mutable pair of an audio's name and url; both stay null until their setters run, since the
 * no-argument constructor leaves them unset.
 */
package pelviren.granth.audios;

/** An audio's name and url, as PelvirenGranth/audios holds it and the SQLite cache keeps it. */
public class NameIndex {
    private String name;
    private String url;

    public NameIndex() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
