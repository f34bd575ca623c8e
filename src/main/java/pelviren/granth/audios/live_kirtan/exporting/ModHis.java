/*
 * Holds one saved search as public fields with no behaviour.
 */
package pelviren.granth.audios.live_kirtan.exporting;

public class ModHis {
	public String name;
	public String criteria;
	public String language;
	public String subQuery, wildCheck;
}
