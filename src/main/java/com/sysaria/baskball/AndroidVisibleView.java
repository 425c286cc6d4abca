/*
 * Holds the current screen width and height for a VisibleView, starting from the constructor
 * values; onSizeChange replaces both and then forwards the new size to the registered
 * SizeChangeListener, if any.
 */
package com.sysaria.baskball;

import onjo.SizeChangeListener;
import onjo.VisibleView;

public class AndroidVisibleView implements VisibleView {
    private float screenWidth;
    private float screenHeight;
    private SizeChangeListener visibleViewSizeChangeListener;

    public AndroidVisibleView(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    @Override
    public void setListener(SizeChangeListener visibleViewSizeChangeListener) {
        // A later call replaces the earlier listener, and passing null stops forwarding.
        this.visibleViewSizeChangeListener = visibleViewSizeChangeListener;
    }

    @Override
    public float getWidth() {
        return screenWidth;
    }

    @Override
    public float getHeight() {
        return screenHeight;
    }

    @Override
    public void onSizeChange(float newWidth, float newHeight) {
        this.screenHeight = newHeight;
        this.screenWidth = newWidth;
        // Fields are updated first, so a listener that calls getWidth or getHeight already sees
        // the new size.
        if (visibleViewSizeChangeListener != null) {
            visibleViewSizeChangeListener.onSizeChange(newWidth, newHeight);
        }
    }
}
