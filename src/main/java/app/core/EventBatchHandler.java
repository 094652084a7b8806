package app.core;

import androidx.preference.Preference;
import androidx.preference.SeekBarPreference;

import app.data.Matcher2;
import app.model7.WidgetType;
import app.util4.ThrowingConsumer;

import com.obrimex.mobile.fragment.PrefAppFragment;

import formelement.BaseElement;

import java.util.Locale;
import java.util.Set;

import stackops.ProgramBuilder;

/**
 * The handlers built as {@code new EventBatchHandler(owner, kind, payload)}; kind picks the case.
 * Kind 2: the play panel's opacity preference (PrefAppFragment) is stored and shown; kind 5: the
 * element-type snippet's filter, which keeps the form elements of the wanted widget types. Kinds
 * 7, 12 and 13 are request programs (sign-in, upload, the response reader) whose ops are in no
 * file of the program: ProgramBuilder's default refuses them. Other kinds are not known from
 * their callers and throw.
 */
public final class EventBatchHandler implements Preference.OnPreferenceChangeListener, ThrowingConsumer, ProgramBuilder, Matcher2<BaseElement> {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public EventBatchHandler(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        if (kind != 2) {
            throw new IllegalStateException("No preference handler " + kind);
        }
        PrefAppFragment fragment = (PrefAppFragment) owner;
        int value = (Integer) newValue;
        fragment.appSettings.prefs.putValue("pref_pm_panelopacity", value);
        // Shown as the fragment shows it at start: 100 gives "1.0", 55 gives "0.55".
        ((SeekBarPreference) payload).setSummary(String.format(Locale.US, value == 100 || value == 10 ? "%.1f" : "%.2f", value / 100.0f));
        return true;
    }

    /** Kind 5: true for an element whose widget type is one the snippet asked for. */
    @Override
    public final boolean test(BaseElement element) {
        WidgetType type = element.getViewType();
        return ((Set) owner).contains(type);
    }

    @Override
    public final void accept(Object value) {
        if (kind == 4) {
            // Kind 4: the picked macro was backed up; the backup screen reads the backed-up versions again.
            ((app.screen.MainPresenter) owner).refresh(true);
            return;
        }
        throw new IllegalStateException("No result handler " + kind);
    }
}
