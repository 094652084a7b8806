/*
 * Handles two session results for a SessionPresenter. Kind 0 toggles lastAction using a
 * ResultBundle's type and re-notifies six bound properties; any other kind refreshes property 38
 * when a list arrives. The presenter's constructor subscribes kind 1 to the playlist fetch and
 * kind 0 to the latest-result fetch.
 */
package app.editor;

import app.attributes.ResultBundle;
import app.util4.ThrowingConsumer;

import java.util.List;

public final class RecordCallback implements ThrowingConsumer {
    public final SessionPresenter owner;
    public final int kind;
    public RecordCallback(final SessionPresenter owner, final int kind)
    {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void accept(final Object value) {
        switch (this.kind) {
            case 0:
                final SessionPresenter p = this.owner;
                final ResultBundle playback = (ResultBundle) value;
                final int type = playback.type;
                final int lastAction = p.lastAction;
                // selecting the same action again clears the selection
                if (lastAction == type) {
                    // For example, lastAction 4 with type 4 gives 0, and a following type 6 gives
                    // 6; zero therefore stands for no selection.
                    p.lastAction = 0;
                }
                else {
                    p.lastAction = type;
                }
                // All six notifications come after lastAction is updated, so bound views read the
                // new value.
                p.notifyPropertyChanged(167);
                p.notifyPropertyChanged(110);
                p.notifyPropertyChanged(336);
                p.notifyPropertyChanged(250);
                p.notifyPropertyChanged(277);
                p.notifyPropertyChanged(278);
                break;
            default:
                final List items = (List) value;
                this.owner.notifyPropertyChanged(38);
                break;
        }
    }
}
