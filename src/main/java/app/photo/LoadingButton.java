/*
 * Material button that can replace its label with a spinning progress indicator. The loading field
 * holds the wanted state and applyLoadingState makes the button match it, so callers set loading
 * first and then call applyLoadingState. An initial state can come from a styled attribute.
 */
package app.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import app.util.AppUtils;
import attrs.ViewAttrs;

public class LoadingButton extends MaterialButton {
    public final CircularProgressDrawable loadingDrawable;
    public boolean loading;
    public CharSequence savedText;

    public LoadingButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Created first so a loading state set in XML can show it
        this.loadingDrawable = AppUtils.createProgressDrawable(context, getCurrentTextColor());
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, ViewAttrs.PROGRESS_BUTTON, 0, 0);
        boolean loading = obtainStyledAttributes.getBoolean(0, false);
        this.loading = loading;
        if (loading) {
            applyLoadingState();
        }
        obtainStyledAttributes.recycle();
        setIconPadding(0);
        setIconGravity(4);
    }

    /**
     * Entering loading stores the current text in savedText and clears it so only the spinner
     * shows. Leaving loading stops the spinner, restores that text and removes the icon.
     */
    public final void applyLoadingState() {
        if (this.loading) {
            this.savedText = getText();
            setText((CharSequence) null);
            setIcon(this.loadingDrawable);
            this.loadingDrawable.start();
            return;
        }
        this.loadingDrawable.stop();
        setText(this.savedText);
        setIcon(null);
    }
}
