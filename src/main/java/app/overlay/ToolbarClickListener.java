/*
 * Handles taps on four toolbar views of a recording overlay, driving a RecordManager and an
 * ImageGridBinding. One id hides the toolbar, shows the popup, resets buckets, and then shows
 * firstImage in place of secondImage; another id swaps the two images back. The last two ids start
 * or stop recording. Taps on other ids are ignored, as are actions whose controller or panel is
 * null.
 */
package app.overlay;

import databinding.LayoutBinding;

import record.RecordControl;

import app.capture.RecordManager;
import app.capture.listener.WindowController;
import app.capture.listener.WindowHost;
import app.photo.GestureFrameLayout;
import app.ui.binding.ImageGridBinding;

import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {

    public final WindowHost host;
    public final WindowController windowManager;
    public ImageGridBinding panel;
    public RecordManager controller;

    public ToolbarClickListener(WindowHost host, WindowController windowManager) {
        this.host = host;
        this.windowManager = windowManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = view.getId();
        if (id == 2131297669) {
            RecordManager controller = this.controller;
            if (controller != null) {
                LayoutBinding toolbarBinding = controller.toolbar.binding;
                if (toolbarBinding != null) {
                    // 4 is View.INVISIBLE, so the toolbar keeps its place in the layout while it
                    // is hidden.
                    toolbarBinding.root.setVisibility(4);
                }
                PopupController popupController = controller.popupController;
                // showPopup creates the popup only on first use, while the hidden flag and the
                // visibility are reset on every tap, so a popup that was hidden earlier becomes
                // visible again.
                popupController.showPopup();
                GestureFrameLayout popup = popupController.popup;
                if (popup != null) {
                    popup.hidden = false;
                    popup.setVisibility(0);
                }
                controller.resetBuckets();
            }
            ImageGridBinding imageBinding = this.panel;
            if (imageBinding != null) {
                imageBinding.secondImage.setVisibility(8);
                this.panel.firstImage.setVisibility(0);
                return;
            }
            return;
        }
        if (id == 2131297668) {
            ImageGridBinding imageBinding2 = this.panel;
            if (imageBinding2 != null) {
                imageBinding2.secondImage.setVisibility(0);
                this.panel.firstImage.setVisibility(8);
                return;
            }
            return;
        }
        if (id == 2131297671) {
            // The RecordManager is used through its RecordControl type to start and to stop
            // recording.
            RecordControl controller2 = this.controller;
            if (controller2 != null) {
                controller2.start();
                return;
            }
            return;
        }
        if (id != 2131297670) {
            return;
        }
        RecordControl controller4 = this.controller;
        if (controller4 != null) {
            controller4.stop();
        }
    }
}
