/*
 * Chooses between two ways of reporting a result and dismissing, based on a mode fixed by the
 * constructor.
 */
package app.ui6;

import app.attributes.AttributeBundle;
import app.check.ScreenStack;

import java.util.Objects;

public abstract class ModeDialogFragment extends BaseDialogFragment
{
    /**
     * Fixed for the fragment's lifetime. 0 selects the path that pops the screen from the host.
     */
    public final int mode;
    public ModeDialogFragment(final int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void setResult(final AttributeBundle attributeBundle) {
        // Mode 0 hands the result, null included, to host.popScreen and does nothing when there is
        // no host. Every other mode releases the view instead.
        switch (this.mode) {
            case 0: {
                final ScreenStack scaffoldController = ((BaseDialogFragment)this).host;
                if (scaffoldController != null) {
                    scaffoldController.popScreen(attributeBundle);
                    break;
                }
                break;
            }
            default:
                this.releaseView();
                // The released dialog leaves the queue it showed from, so the next request for its
                // screen opens a new one.
                if (this.host != null) {
                    this.host.pendingQueue.remove(this);
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        switch (this.mode) {
            default: {
                super.dismiss();
                break;
            }
            // Mode 0 needs a host: if none is set, a NullPointerException is thrown after the
            // dismiss.
            case 0: {
                super.dismiss();
                Objects.requireNonNull(this.host);
                break;
            }
        }
    }
}
