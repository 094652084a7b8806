/*
 * Declares a view contract with lifecycle calls (pause, resume, stop, release), show and hide
 * toggles, listener setters and access to its image view.
 */
package panel;

import app.tracking.FrameMetrics;
import app.model2.ResultHolder;

import androidx.appcompat.widget.AppCompatImageView;

public interface ToolbarView {

    void release();

    void pause();

    void resume();

    AppCompatImageView getImageView();

    void setCallback(ResultHolder listener);

    void setListener(FrameMetrics listener);

    void show();

    void hide();

    void stop();

    void reset();

    void refresh();
}
