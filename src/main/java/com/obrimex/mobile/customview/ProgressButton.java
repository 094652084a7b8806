/*
 * A Material button that, while in progress, hides its text and shows a spinning circular drawable
 * as its icon, then restores the text when progress ends. setProgress switches the state,
 * updateProgressState swaps text and icon, and an optional listener hears each actual change.
 */
package com.obrimex.mobile.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import attrs.ViewAttrs;

import com.google.android.material.button.MaterialButton;

import app.util.AppUtils;

public class ProgressButton extends MaterialButton {
    public CircularProgressDrawable progressDrawable;
    public CharSequence savedText;
    public OnProgressChangedListener progressListener;
    public boolean inProgress;

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray sa =
                context.getTheme().obtainStyledAttributes(attrs, ViewAttrs.PROGRESS_BUTTON, 0, 0);

        // The spinner takes the button's text color as read at construction; later text color
        // changes do not reach it.
        progressDrawable = AppUtils.createProgressDrawable(context, getCurrentTextColor());

        inProgress = sa.getBoolean(0, false);
        if (inProgress) {
            // The styled attribute can start the button already in progress.
            updateProgressState();
        }
        sa.recycle();

        setIconPadding(0);
        // The icon sits at the text end with no padding, so with the text cleared the spinner
        // takes the text's place.
        setIconGravity(ICON_GRAVITY_TEXT_END);
    }

    public final void updateProgressState() {
        if (inProgress) {
            // The text is saved before clearing so the stopped state can put it back.
            savedText = getText();
            setText(null);
            setIcon(progressDrawable);
            progressDrawable.start();
        } else {
            progressDrawable.stop();
            setText(savedText);
            setIcon(null);
        }
    }

    public void setProgress(boolean inProgress) {
        // Skipping a repeated state matters: a second start would save the already-cleared null
        // text and lose the label.
        if (this.inProgress == inProgress) return;

        this.inProgress = inProgress;

        updateProgressState();

        if (progressListener != null) {
            progressListener.onProgressChanged();
        }
    }

    public void setProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged();
    }
}
