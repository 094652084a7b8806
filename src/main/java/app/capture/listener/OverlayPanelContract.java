/*
 * An overlay panel window. Its visibility, colour, alpha, size and child views can be set, its
 * bounds and colour read back, and dismiss closes it.
 */
package app.capture.listener;

import android.graphics.Rect;
import android.view.View;

/**
 * Interface for an overlay panel window.
 */
public interface OverlayPanelContract {

    void setVisible(boolean visible);

    void setColor(final int color);

    Rect getBounds();

    void setAlpha(float alpha);

    void addView(View view);

    void setSize(int width, int height);

    int getColor();
    void dismiss();
}
