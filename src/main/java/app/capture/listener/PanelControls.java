/*
 * A floating panel that is also Pausable. It takes a title, a panel listener, a click listener and
 * a ClickAction, and can be shown, hidden, expanded, collapsed and closed.
 */
package app.capture.listener;

import android.view.View;

import app.player.ClickAction;
import app.ui2.PanelClickListener;

/**
 * Interface for controlling a floating panel window.
 */
public interface PanelControls extends Pausable {

    void setTitle(String title);

    void setPanelListener(PanelClickListener listener);

    void setClickListener(View.OnClickListener listener);

    void setAction(ClickAction item);

    void show();

    void hide();

    void expand();

    void collapse();

    void close();
}
