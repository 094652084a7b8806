package app.presenter;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.badge.CountState;
import app.base2.ScreenLabels;
import app.capture.size.IntPair;
import app.event.CaptureEvent;
import app.model4.MacroRecord;

/**
 * One row of the macro list: a stored macro, its selection state (the row's auto-off flag) and the events its row sends to
 * the list screen (play, edit, open the store detail). The edit screen holds the macro it edits
 * in one as well, with the fields the user changes.
 */
public final class ItemViewModel extends ScreenLabels {
    public final MacroRecord macro;
    /** The macro's row id; the row click hands it on as the id of the macro to edit. */
    public final long position;
    public String title;
    /** On the edit screen: the target app's name (13), the description (166) and the icon (11). */
    public String url;
    public String description;
    public Drawable placeholder;
    /** Play the macro: the row id and store id of the macro. */
    public final MutableLiveData<CaptureEvent<IntPair>> primaryEvent = new MutableLiveData<>();
    /** Edit the macro: the row id and store id of the macro. */
    public final MutableLiveData<CaptureEvent<IntPair>> secondaryEvent = new MutableLiveData<>();
    /** Open the store detail of the macro: its store id. */
    public final MutableLiveData<CaptureEvent<Integer>> detailEvent = new MutableLiveData<>();
    /** The button bar's names: the row id, the store id (0 for a macro made here) and whether its buttons take clicks. */
    public final long itemId;
    public final int episodes;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.TRUE);
    /** The home counts: the store's latest version code and news count of each store macro, for the update mark. */
    public CountState player;

    public ItemViewModel(MacroRecord macro) {
        this.macro = macro;
        this.position = macro.getId();
        this.title = macro.getMacroName();
        this.itemId = macro.getId();
        this.episodes = macro.getMacroId();
        // The list's stable id and the id a row is removed by.
        this.timestamp = macro.getId();
    }

    public final void play() {
        primaryEvent.setValue(new CaptureEvent<>(new IntPair(macro.getId(), macro.getMacroId())));
    }

    public final void edit() {
        secondaryEvent.setValue(new CaptureEvent<>(new IntPair(macro.getId(), macro.getMacroId())));
    }

    /** A macro that did not come from the store has no detail page. */
    public final void openDetail() {
        detailEvent.setValue(new CaptureEvent<>(macro.getMacroId() > 0 ? macro.getMacroId() : null));
    }

    /** The card's section: the target app's name (13), the macro's name (165) and its description (166). */
    @Override
    public final String getTitle() {
        return url;
    }

    @Override
    public final String getSubtitle() {
        return title;
    }

    @Override
    public final String getHelpText() {
        return description;
    }

    /** The row's selection is the list row's flag, which the list clears when its action mode ends. */
    public final void setSelected(boolean selected) {
        setAutoOff(selected);
    }
}
