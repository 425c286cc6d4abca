/*
 * Callback notified with two float values when a size changes.
 */
package onjo;

public interface SizeChangeListener {
	public void onSizeChange(float x, float y);
}
