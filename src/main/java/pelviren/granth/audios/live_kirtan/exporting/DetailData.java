/*
 * Carries one record's text in several forms (gurmukhi, roman, transil, English, teeka,
 * punctuation and attributes) as string properties that setters fill and getters read back.
 */
package pelviren.granth.audios.live_kirtan.exporting;

public class DetailData {
    /**
     * Every field starts as an empty string, so a getter returns "" rather than null for any part
     * never set; a setter given null still stores null.
     */
    private String attributes = "";
    private String english = "";
    private String gurmukhi = "";
    private String punctuation = "";
    private String roman = "";
    private String teeka = "";
    private String transil = "";

    public String getRoman() {
        return roman;
    }


    public void setRoman(String roman) {

        this.roman = roman;

    }



    public String getTransil() {
        return transil;
    }


    public void setTransil(String transil) {

        this.transil = transil;

    }


    public String getEnglish() {
        return english;
    }


    public void setEnglish(String english) {

        this.english = english;

    }


    public String getTeeka() {
        return teeka;
    }


    public void setTeeka(String teeka) {

        this.teeka = teeka;

    }


    public String getPunctuation() {
        return punctuation;
    }


    public void setPunctuation(String punctuation) {

        this.punctuation = punctuation;

    }


    public String getAttributes() {
        return attributes;
    }


    public void setAttributes(String attributes) {

        this.attributes = attributes;

    }


    public String getGurmukhi() {
        return gurmukhi;
    }


    public void setGurmukhi(String gurmukhi) {

        this.gurmukhi = gurmukhi;

    }
}
