/*
 * Holds four strings fixed at construction for one colour-setting row; callers read only the title
 * and the preference key through getters.
 */
package pelviren.granth.audios.billing.angdb;

/**
 * One row of the colour settings screens: which colour (type), its label, the preference key the
 * colour is kept under, and the default colour as a hex string.
 */
public class SettingHelper {
    private final String type;
    private final String title;
    private final String preferenceKey;
    private final String defaultHex;

    public SettingHelper(String type, String title, String preferenceKey, String defaultHex) {
        this.type = type;
        this.title = title;
        this.preferenceKey = preferenceKey;
        this.defaultHex = defaultHex;
    }

    public String getTitle() {
        return title;
    }

    public String getPreferenceKey() {
        return preferenceKey;
    }
}
