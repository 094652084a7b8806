/*
 * Builds the app's preference screen from an XML resource and binds three entries to values held
 * in appSettings.prefs: a theme list, an auto-hide checkbox and a panel opacity slider. Each entry
 * is made non-persistent, gets its starting value from appSettings, and hands changes to its own
 * change listener. The settings and window host are fetched from the application component first,
 * because every entry below reads from appSettings. A missing entry is skipped, not treated as an
 * error.
 */
package com.obrimex.mobile.fragment;

import app.capture.listener.WindowHost;
import app.core.ActionDispatcher;
import app.core.CallbackDispatcher;
import app.core.CallbackHandler;
import app.core.EventBatchHandler;
import app.factory.AppComponent;
import app.macro.ui.BasePreferenceFragment;
import app.prefs2.Settings2;
import app.util.AppUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;

import java.util.Locale;

public class PrefAppFragment extends BasePreferenceFragment {
    public Settings2 appSettings;
    public WindowHost windowHost;

    @Override
    public final void onCreatePreferences(android.os.Bundle savedInstanceState, String rootKey) {
        // Both fields come from the application's component graph, and appSettings must be
        // assigned before any entry reads its starting value.
        AppComponent appComponent = (AppComponent) AppUtils.getEmmApplicationFromFragment(this).getAppComponent();
        this.appSettings = appComponent.sessionProvider.get();
        this.windowHost = appComponent.accountProvider.get();
        // Inflates the screen and attaches it; the preference manager exists once super.onCreate has run.
        addPreferencesFromResource(2132148227);
        ListPreference listPreference = (ListPreference) findPreference("pref_theme");
        // Each lookup is null-checked, so a screen resource without that key just skips that
        // binding.
        if (listPreference != null) {
            String[] stringArray = getResources().getStringArray(2130903045);
            // With persistence off, the preference neither reads nor writes the manager's
            // SharedPreferences, so the value shown is the one set here from appSettings.
            listPreference.setPersistent(false);
            listPreference.setEntries(stringArray);
            // The entry values are the index strings "0" to "2", so a stored int equals the
            // entry's position and can be passed straight to setValueIndex.
            listPreference.setEntryValues(new CharSequence[]{"0", "1", "2"});
            // This getInt takes the default first, so the theme is 0 when nothing is stored.
            listPreference.setValueIndex(this.appSettings.prefs.getInt(0, "pref_theme"));
            listPreference.setSummaryProvider(new CallbackHandler(this, 3, listPreference));
            listPreference.setOnPreferenceChangeListener(new ActionDispatcher(14, this));
        }
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) findPreference("pref_em_autohide");
        if (checkBoxPreference != null) {
            checkBoxPreference.setPersistent(false);
            // The checkbox key and the stored key differ: its state is read from
            // "pref_em_hideonstartup", and it is unchecked when that key is absent.
            checkBoxPreference.setChecked(this.appSettings.prefs.getBoolean("pref_em_hideonstartup", false));
            checkBoxPreference.setOnPreferenceChangeListener(new CallbackDispatcher(8, this));
        }
        SeekBarPreference seekBarPreference = (SeekBarPreference) findPreference("pref_pm_panelopacity");
        if (seekBarPreference != null) {
            seekBarPreference.setPersistent(false);
            // Opacity range 10..100 in steps of 5
            seekBarPreference.setMin(10);
            seekBarPreference.setMax(100);
            seekBarPreference.setShowSeekBarValue(false);
            seekBarPreference.setSeekBarIncrement(5);
            // The value is 100 when nothing is stored.
            seekBarPreference.setValue(this.appSettings.prefs.getInt(100, "pref_pm_panelopacity"));
            // With continuous updates on, the change listener is called while the thumb is
            // dragged, not only when it is released.
            seekBarPreference.setUpdatesContinuously(true);
            int value = seekBarPreference.getValue();
            // The summary shows the value as a fraction of one, with one decimal at the two ends
            // and two decimals elsewhere: 100 gives "1.0", 10 gives "0.1" and 55 gives "0.55".
            // Locale.US keeps the decimal separator a dot.
            seekBarPreference.setSummary(String.format(Locale.US, value == 100 || value == 10 ? "%.1f" : "%.2f", Float.valueOf(value / 100.0f)));
            seekBarPreference.setOnPreferenceChangeListener(new EventBatchHandler(this, 2, seekBarPreference));
        }
    }
}
