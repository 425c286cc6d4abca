/*
 * Declares a view's size getters, a SizeChangeListener setter and a resize callback.
 */
package onjo;

/**
 * Contract for a view that takes a listener and is told its new width and height.
 */
public interface VisibleView {
    void setListener(SizeChangeListener listener);
    void onSizeChange(float w,float h);
    float getHeight();
    float getWidth();
}
