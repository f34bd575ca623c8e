/*
 * Receives the plain, boolean and progress notifications that an Observable sends.
 */
package pelviren.granth.audios.live_kirtan.exporting;

public interface Observer {
	public void update();
	public void updateObserver(boolean b);
	public void updateObserverProgress(int progress);
}
