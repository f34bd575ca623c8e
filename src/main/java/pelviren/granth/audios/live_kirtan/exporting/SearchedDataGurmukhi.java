/*
 * Holds one search result's text, shabd, shabad ID and scrpt as strings behind plain accessors.
 */
package pelviren.granth.audios.live_kirtan.exporting;

public class SearchedDataGurmukhi {
	private String searchText;
	private String shabd;
	private String shabadID;
	private String scrpt;

	public void setSearchText(String text) {
		this.searchText = text;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setShabd(String text) {
		this.shabd = text;
	}

	public String getShabd() {
		return shabd;
	}

	/**
	 * setID and getID both work on the shabadID field.
	 */
	public void setID(String text) {
		this.shabadID = text;
	}

	public String getID() {
		return shabadID;
	}

	public void setScrpt(String text) {
		this.scrpt = text;
	}

	public String getScrpt() {
		return scrpt;
	}

}
