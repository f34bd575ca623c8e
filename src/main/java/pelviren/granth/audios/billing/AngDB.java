/*
 * Plain mutable data holder: a public pageId plus eleven package-private strings, each with a
 * getter and setter that read or replace the field as given. The eleven-argument constructor fills
 * every string field but never touches pageId, which stays null until setPageId or a direct write.
 * The no-argument constructor leaves every field null, so callers using it fill the object through
 * the setters. No method depends on another having been called first, and no field is derived from
 * another.
 */
package pelviren.granth.audios.billing;

public class AngDB {
    /**
     * Public, unlike the other fields, so any class can assign it directly without going through
     * setPageId.
     */
    public String pageId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * Package-private, so classes in this package can read and write these directly and bypass the
     * accessors.
     */
    String angNo;
    String gurmukhiLarivaarBani;
    String unicodeLarivaarBani;
    String englishTranslation;
    String gurmukhiTranslation;
    String gurmukhiUnicodeTranslation;
    String kivenPadhnaEng;
    String kivenPadhnaHindi;
    String kivenPadhnaUrdu;
    String kivenPadhnaGurmukhi;
    String kivenPadhnaGurmukhiUnicode;

    /**
     * Arguments are assigned in declaration order; since all are Strings, swapping two at a call
     * site compiles without error and silently stores text in the wrong field.
     */
    public AngDB(String angNo, String gurmukhiLarivaarBani, String unicodeLarivaarBani, String englishTranslation,
                 String gurmukhiTranslation, String gurmukhiUnicodeTranslation, String kivenPadhnaEng,
                 String kivenPadhnaHindi, String kivenPadhnaUrdu, String kivenPadhnaGurmukhi,
                 String kivenPadhnaGurmukhiUnicode)
    {
        this.angNo = angNo;
        this.gurmukhiLarivaarBani = gurmukhiLarivaarBani;
        this.unicodeLarivaarBani = unicodeLarivaarBani;
        this.englishTranslation = englishTranslation;
        this.gurmukhiTranslation = gurmukhiTranslation;
        this.gurmukhiUnicodeTranslation = gurmukhiUnicodeTranslation;
        this.kivenPadhnaEng = kivenPadhnaEng;
        this.kivenPadhnaHindi = kivenPadhnaHindi;
        this.kivenPadhnaUrdu = kivenPadhnaUrdu;
        this.kivenPadhnaGurmukhi = kivenPadhnaGurmukhi;
        this.kivenPadhnaGurmukhiUnicode = kivenPadhnaGurmukhiUnicode;
    }


    /**
     * Every field, pageId included, stays null here, so each getter returns null until its setter
     * is called.
     */
    public AngDB() {

    }



    public String getAngNo() {
        return angNo;
    }

    /**
     * No checks: null or empty values are stored unchanged, and the number is kept as a String, so
     * no numeric range is enforced.
     */
    public void setAngNo(String angNo) {
        this.angNo = angNo;
    }

    public String getGurmukhiLarivaarBani() {
        return gurmukhiLarivaarBani;
    }

    public void setGurmukhiLarivaarBani(String gurmukhiLarivaarBani) {
        this.gurmukhiLarivaarBani = gurmukhiLarivaarBani;
    }

    public String getUnicodeLarivaarBani() {
        return unicodeLarivaarBani;
    }

    public void setUnicodeLarivaarBani(String unicodeLarivaarBani) {
        this.unicodeLarivaarBani = unicodeLarivaarBani;
    }

    public String getEnglishTranslation() {
        return englishTranslation;
    }

    public void setEnglishTranslation(String englishTranslation) {
        this.englishTranslation = englishTranslation;
    }

    public String getGurmukhiTranslation() {
        return gurmukhiTranslation;
    }

    public void setGurmukhiTranslation(String gurmukhiTranslation) {
        this.gurmukhiTranslation = gurmukhiTranslation;
    }

    public String getGurmukhiUnicodeTranslation() {
        return gurmukhiUnicodeTranslation;
    }

    public void setGurmukhiUnicodeTranslation(String gurmukhiUnicodeTranslation) {
        this.gurmukhiUnicodeTranslation = gurmukhiUnicodeTranslation;
    }

    public String getKivenPadhnaEng() {
        return kivenPadhnaEng;
    }

    public void setKivenPadhnaEng(String kivenPadhnaEng) {
        this.kivenPadhnaEng = kivenPadhnaEng;
    }

    public String getKivenPadhnaHindi() {
        return kivenPadhnaHindi;
    }

    public void setKivenPadhnaHindi(String kivenPadhnaHindi) {
        this.kivenPadhnaHindi = kivenPadhnaHindi;
    }

    public String getKivenPadhnaUrdu() {
        return kivenPadhnaUrdu;
    }

    public void setKivenPadhnaUrdu(String kivenPadhnaUrdu) {
        this.kivenPadhnaUrdu = kivenPadhnaUrdu;
    }

    public String getKivenPadhnaGurmukhi() {
        return kivenPadhnaGurmukhi;
    }

    public void setKivenPadhnaGurmukhi(String kivenPadhnaGurmukhi) {
        this.kivenPadhnaGurmukhi = kivenPadhnaGurmukhi;
    }

    public String getKivenPadhnaGurmukhiUnicode() {
        return kivenPadhnaGurmukhiUnicode;
    }

    public void setKivenPadhnaGurmukhiUnicode(String kivenPadhnaGurmukhiUnicode) {
        this.kivenPadhnaGurmukhiUnicode = kivenPadhnaGurmukhiUnicode;
    }
}
