/*
 * Subject side of an observer pattern: attaches, detaches and notifies observers of objects, flags
 * and progress.
 */
package pelviren.granth.audios.live_kirtan.exporting;

public interface Observable {
	
	public void attach(Observer observer);
	public void detach(Observer observer);
	public void notify(Object obj);
	public void notifyObserver(boolean b);
	public void updateProgress(int progress);
}
