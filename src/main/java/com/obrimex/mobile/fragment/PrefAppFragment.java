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

/**
 * Preference screen inflated from an XML resource, with the theme, auto-hide and panel opacity
 * entries read from and wired to appSettings.
 */
public class PrefAppFragment extends BasePreferenceFragment {
    public Settings2 appSettings;
    public WindowHost windowHost;

    @Override
    public final void onCreatePreferences(android.os.Bundle savedInstanceState, String rootKey) {
        AppComponent appComponent = (AppComponent) AppUtils.getEmmApplicationFromFragment(this).getAppComponent();
        this.appSettings = appComponent.sessionProvider.get();
        this.windowHost = appComponent.accountProvider.get();
        r0.g_2 preferenceManager = this.f0;
        // The manager is only set once super.onCreate has run, so calling this earlier fails here
        // rather than later on a null.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        // The manager flag stays true only while the screen is inflated and attached, and is reset
        // once the pending editor has been applied.
        preferenceManager.e = true;
        r0.f_2 preferenceInflater = new r0.f_2(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(2132148227);
        PreferenceGroup group;
        try {
            group = preferenceInflater.c(xml);
        } finally {
            // The parser is closed even when inflation throws.
            xml.close();
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) group;
        preferenceScreen.s(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        // Attach the inflated screen and schedule binding if it changed
        r0.g_2 currentManager = this.f0;
        PreferenceGroup currentScreen = currentManager.g;
        // The screen is swapped only when it differs from the attached one, and the old one gets
        // v() first.
        if (preferenceScreen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.v();
            }
            currentManager.g = preferenceScreen;
            this.h0 = true;
            // The binding message is posted only while i0 is set, and at most one message 1 is
            // queued at a time.
            if (this.i0) {
                Handler handler = this.k0;
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget();
                }
            }
        }
        ListPreference listPreference = (ListPreference) d("pref_theme");
        if (listPreference != null) {
            String[] stringArray = L().getStringArray(2130903045);
            listPreference.y = false;
            listPreference.L(stringArray);
            // Entry values are positional, so the resource array must list exactly three entries
            // in this order.
            listPreference.b0 = new CharSequence[]{"0", "1", "2"};
            // Falls back to 0 when no theme is stored.
            listPreference.N(this.appSettings.prefs.getInt(0, "pref_theme"));
            listPreference.S = new CallbackHandler(this, 3, listPreference);
            listPreference.p();
            listPreference.l = new ActionDispatcher(14, this);
        }
        CheckBoxPreference checkBoxPreference = (CheckBoxPreference) d("pref_em_autohide");
        if (checkBoxPreference != null) {
            checkBoxPreference.y = false;
            checkBoxPreference.J(this.appSettings.prefs.getBoolean("pref_em_hideonstartup", false));
            checkBoxPreference.l = new CallbackDispatcher(8, this);
        }
        SeekBarPreference seekBarPreference = (SeekBarPreference) d("pref_pm_panelopacity");
        if (seekBarPreference != null) {
            seekBarPreference.y = false;
            // Opacity range 10..100 in steps of 5
            int min = seekBarPreference.W;
            if (10 <= min) {
                min = 10;
            }
            if (min != seekBarPreference.V) {
                seekBarPreference.V = min;
                seekBarPreference.p();
            }
            int max = seekBarPreference.V;
            if (100 >= max) {
                max = 100;
            }
            if (max != seekBarPreference.W) {
                seekBarPreference.W = max;
                seekBarPreference.p();
            }
            seekBarPreference.c0 = false;
            seekBarPreference.p();
            // The step becomes min(max - min, 5); with 10..100 that is min(90, 5) = 5.
            if (5 != seekBarPreference.X) {
                seekBarPreference.X = Math.min(seekBarPreference.W - seekBarPreference.V, Math.abs(5));
                seekBarPreference.p();
            }
            // Falls back to 100, which is full opacity, when nothing is stored.
            seekBarPreference.J(this.appSettings.prefs.getInt(100, "pref_pm_panelopacity"), true);
            seekBarPreference.d0 = true;
            int value = seekBarPreference.U;
            // The summary shows the value divided by 100: 100 gives "1.0", 10 gives "0.1" and 55
            // gives "0.55". Locale.US keeps "." as the separator.
            seekBarPreference.E(String.format(Locale.US, value == 100 || value == 10 ? "%.1f" : "%.2f", Float.valueOf(value / 100.0f)));
            seekBarPreference.l = new EventBatchHandler(this, 2, seekBarPreference);
        }
    }
}
